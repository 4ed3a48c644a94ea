package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * <p>查询清洗核查表信息列表出参对象</p>
 * 数据核查查询
 */
public class QueryCleanTableInfoListRspBO extends RspPage<CleanTableInfoListBO> {
    /** serialVersionUID */
    private static final long serialVersionUID = -7358498413990589558L;
}
