package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * <p>查询多条清洗规则信息出参对象</p>
 */
public class QueryCleanRuleInfoListRspBO extends RspPage<CleanRuleInfoBO> {
    /** serialVersionUID */
    private static final long serialVersionUID = 8700117512160283809L;
}
