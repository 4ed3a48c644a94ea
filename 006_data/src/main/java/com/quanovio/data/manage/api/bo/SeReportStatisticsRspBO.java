/*
 * Gathers the operations report. Three count metrics (search PV, UV and PV per user) each come as
 * a total with per-period rows. Four ratio metrics (average page, click-through, zero-result and
 * repeat-search rates) each come as text with a numerator and a denominator.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 运营报表
 */
@Data
public class SeReportStatisticsRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 搜索PV */
    private SePVStatisticsBO pv;

    /** 搜索UV */
    private SePVStatisticsBO uv;

    /** 人均PV */
    private SePVStatisticsBO perCapitaPV;

    /** 平均搜索页码 */
    private SeRateStatisticsBO pagePV;

    /** 点击率 */
    private SeRateStatisticsBO pvCTR;

    /** 零结果率 */
    private SeRateStatisticsBO noResult;

    /** 再次搜索率 */
    private SeRateStatisticsBO searchAgain;
}
