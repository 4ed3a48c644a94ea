/*
 * Carries a paged request for one dynamic report, chosen by its left-menu id and bounded by start
 * and end dates held as plain strings.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 动态报表查询入参
 */
@Data
public class DynamicReportDataReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 报表左侧菜单id */
    private String leftId;

    /** 开始日期 yyyy-MM-dd */
    private String startTime;

    /** 结束日期 yyyy-MM-dd */
    private String endTime;
}
