/*
 * Page of QuotaDeriveBO rows, with every member inherited from RspPage.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

public class QuotaDeriveRspBO extends RspPage<QuotaDeriveBO> implements Serializable {

}
