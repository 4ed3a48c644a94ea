/*
 * Declares addParaCodeInfo, which takes an AddParaCodeInfoReqBO and returns nothing, so failure
 * reaches callers only as a thrown exception such as ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.AddParaCodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.AddParaCodeInfoService
 */
public interface AddParaCodeInfoService {
    void addParaCodeInfo(AddParaCodeInfoReqBO addParaCodeInfoReqBo) throws ZTBusinessException;
}
