/*
 * Declares editParaCodeInfo, which takes an EditParaCodeInfoReqBO and returns nothing; any failure
 * reaches callers as a thrown exception, and ZTBusinessException is the declared one.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.EditParaCodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.EditParaCodeInfoService
 */
public interface EditParaCodeInfoService {
    void editParaCodeInfo(EditParaCodeInfoReqBO editParaCodeInfoReqBo) throws ZTBusinessException;
}
