/*
 * Paged response whose rows are QuotaAtomBo, built on the generic RspPage base.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class QuotaAtomQryPageListRspBO extends RspPage<QuotaAtomBo> {
    private static final long serialVersionUID = 1698731166930329493L;
}
