/*
 * Page response typed to QualityRuleInfoBO rows, adding only a fixed serialVersionUID to RspPage.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * @Description 查询质量规则信息对象
 **/
public class QueryRuleInfoPageListRspBO extends RspPage<QualityRuleInfoBO> {

    private static final long serialVersionUID = -5788450784959495073L;
}
