/*
 * Declares batchEditParaCode, which takes a BatchEditParaCodeReqBO imported from
 * com.quanovio.data.datastandard.bo, returns nothing and declares ZTBusinessException for
 * failures.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.BatchEditParaCodeReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.BatchEditParaCodeService
 */
public interface BatchEditParaCodeService {
    void batchEditParaCode(BatchEditParaCodeReqBO batchEditParaCodeReqBo) throws ZTBusinessException;
}
