/*
 * One void operation over HSF that takes a BatchEditParaCodeReqBO; the contract fixes only the
 * signature and the ZTBusinessException failure path, while implementations supply the behaviour.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.BatchEditParaCodeReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 批量编辑库下所有表指定字段的字段含义
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BatchEditParaCodeService {

    void batchEditParaCode(BatchEditParaCodeReqBO batchEditParaCodeReqBO) throws ZTBusinessException;

}
