/*
 * A paged response whose rows are OperLogBO records, with the paging fields inherited from
 * RspPage.
 */
package com.quanovio.data.datagovernance.api.log.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * 查询操作日志
 *
 *
 */
public class SwapQryLogsListRspBO extends RspPage<OperLogBO> {

    private static final long serialVersionUID = -7110758728277303162L;



}
