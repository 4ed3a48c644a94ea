/*
 * Declares a Dubbo-invoked contract that takes an OoziePublishReqBO, publishes its files to Oozie
 * and reports the outcome in an OoziePublishRspBO. Failures are raised as ZTBusinessException.
 */
package com.quanovio.data.oozie.service;

import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.oozie.bo.OoziePublishRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface PublishToOozieService {
    // 把发布记录的文件写入HDFS并提交到oozie
    OoziePublishRspBO publishOozie(OoziePublishReqBO reqBO) throws ZTBusinessException;
}
