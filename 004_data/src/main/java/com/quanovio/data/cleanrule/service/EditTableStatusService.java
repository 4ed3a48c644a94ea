/*
 * Declares a void remote operation that takes an EditTableStatusReqBO and is tagged for group
 * datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 编辑表的清洗状态
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface EditTableStatusService {
    // Nothing is returned; a business failure is reported through the declared
    // ZTBusinessException.
    void editTableStatus(EditTableStatusReqBO reqBO) throws ZTBusinessException;
}
