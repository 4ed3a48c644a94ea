/*
 * Paged response typed to AllQuotaBo rows, with a fixed serialVersionUID.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class AllQuotaQryPageListRspBO extends RspPage<AllQuotaBo> {
    private static final long serialVersionUID = 1698731166930329493L;
}
