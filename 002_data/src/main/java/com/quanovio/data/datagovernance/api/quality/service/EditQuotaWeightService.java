/*
 * Contract for changing the indicator weight values of quality rules, via EditQuotaWeightReqBO and
 * EditQuotaWeightRspBO; failures raise ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.EditQuotaWeightReqBO;
import com.quanovio.data.quality.bo.EditQuotaWeightRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:编辑质量规则的指标权重值
 */
public interface EditQuotaWeightService {

    EditQuotaWeightRspBO editQuotaWeight(EditQuotaWeightReqBO editQuotaWeightReqBO) throws ZTBusinessException;
}
