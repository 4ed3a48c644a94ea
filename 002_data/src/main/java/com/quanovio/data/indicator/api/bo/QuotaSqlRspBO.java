package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

/**
 * SQL录入
 */
public class QuotaSqlRspBO extends RspPage<QuotaSqlBO> implements Serializable {

}
