/*
 * Contract for looking up the rules configured on a table; the request type comes from the
 * quality.bo package and the response from this api bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryConfigRuleByTableCodeReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryConfigRuleByTableCodeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:根据表信息获取表的配置规则
 */
public interface QryConfigRuleByTableCodeService {
    QryConfigRuleByTableCodeRspBO qryConfigRuleByTableCode(QryConfigRuleByTableCodeReqBO qryConfigRuleByTableCodeReqBO) throws ZTBusinessException;

}
