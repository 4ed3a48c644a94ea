/*
 * Declares checkParaType, which maps a CheckParaTypeReqBO to a CheckParaTypeRspBO, so the outcome
 * of the check reaches callers in that response object; ZTBusinessException is declared for
 * failures.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.CheckParaTypeReqBO;
import com.quanovio.data.datastandard.bo.CheckParaTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.CheckParaTypeService
 */
public interface CheckParaTypeService {
    CheckParaTypeRspBO checkParaType(CheckParaTypeReqBO checkParaTypeReqBo) throws ZTBusinessException;
}
