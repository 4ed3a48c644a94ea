/*
 * Binds RspPage's type argument to QuotaDataPeriodBO, giving a concrete, non-generic response
 * type.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class QuotaDataPeriodRspBO extends RspPage<QuotaDataPeriodBO>{
}
