/*
 * Declares a Dubbo-invoked contract that builds the Oozie workflow files for a workflow
 * description and returns each as a CreateImportFileBO. Quality-check workflows go through
 * GetOozieQualityWorkFlowFileService instead.
 */
package com.quanovio.data.oozie.service;

import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GetOozieWorkFlowFileService {
    // 生成oozie工作流文件(coordinator.xml、job.properties、workflow.xml)
    List<CreateImportFileBO> getOozieFile(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException;
}
