package com.quanovio.data.statistics.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

/**
 * Page of CleanRuleDetailBO rows; with no Lombok annotation, all its behaviour comes from RspPage.
 */
public class QryCleanRuleDetailStatisticsRspBO extends RspPage<CleanRuleDetailBO> implements Serializable {
    private static final long serialVersionUID = 1L;
}
