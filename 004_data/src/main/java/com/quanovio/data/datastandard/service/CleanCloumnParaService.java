/*
 * HSF contract with one void call that takes a CleanCloumnParaReqBO and reports failure as
 * ZTBusinessException.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.CleanCloumnParaReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface CleanCloumnParaService {

    // The interface and request types spell Cloumn while this method spells Column, so a search
    // must use both spellings.
    void cleanColumnPara(CleanCloumnParaReqBO cleanCloumnParaReqBO) throws ZTBusinessException;
}
