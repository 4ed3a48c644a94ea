/*
 * Paged response whose rows are QuotaMarketBO, built on the generic RspPage base.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

@Data
public class QueryMarkTaskInfoListRspBO extends RspPage<QuotaMarketBO> {
    private static final long serialVersionUID = -2387618045992623900L;

}
