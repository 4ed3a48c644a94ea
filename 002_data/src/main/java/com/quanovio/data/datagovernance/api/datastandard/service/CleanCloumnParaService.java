/*
 * Declares cleanColumnPara, which takes a CleanCloumnParaReqBO, returns nothing and declares
 * ZTBusinessException, so callers see either a normal return or a thrown exception.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.CleanCloumnParaReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.CleanCloumnParaService
 */
public interface CleanCloumnParaService {
    void cleanColumnPara(CleanCloumnParaReqBO cleanCloumnParaReqBo) throws ZTBusinessException;
}
