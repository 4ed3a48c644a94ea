/*
 * Exposes over HSF, in group datagovernance at version 1.0.0, one void edit call that takes an
 * EditParaCodeInfoReqBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.EditParaCodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 编辑指定字段含义的字段含义
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface EditParaCodeInfoService {
    // Nothing is returned, so callers that need the edited values must fetch them separately;
    // errors arrive as ZTBusinessException.
    void editParaCodeInfo(EditParaCodeInfoReqBO editParaCodeInfoReqBO) throws ZTBusinessException;

}
