/*
 * Declares a Dubbo contract whose method signature matches CreateImportFileService exactly, kept
 * as a separate interface.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateQualityImportFileService {
    // Because the signature matches CreateImportFileService, callers choose between the two only
    // by which interface they inject, and they must handle the checked ZTBusinessException.
    List<CreateImportFileRspBO> createImportFile(CreateImportFileListReqBO createImportFileListReqBO) throws ZTBusinessException;
}
