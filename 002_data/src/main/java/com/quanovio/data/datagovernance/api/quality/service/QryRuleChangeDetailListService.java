/*
 * One-method contract for listing quality rule change details, with request and response both from
 * the governance API bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 质量规则变更明细列表查询服务
 */
public interface QryRuleChangeDetailListService {

    /**
     * Implementations may signal failure with ZTBusinessException rather than a response.
     */
    QryRuleChangeDetailListRspBO qryRuleChangeDetailList(QryRuleChangeDetailListReqBO reqBo) throws ZTBusinessException;
}
