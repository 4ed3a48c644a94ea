/*
 * Binds RspPage to RuleConfTableInfoListBO rows, adding only a fixed serialVersionUID for
 * serialization.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * @Description 根据表查询配置质量任务列表信息
 **/
public class QueryTaskTableInfoListRspBO extends RspPage<RuleConfTableInfoListBO> {

    private static final long serialVersionUID = -7358498413990589558L;
}
