package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 运营报表查询入参
 */
@Data
public class SeReportStatisticsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 开始日期 yyyy-MM-dd */
    private String startTime;

    /** 结束日期 yyyy-MM-dd */
    private String endTime;

    /** 词云类型 1-高频 2-低点击 3-低结果 4-无结果 */
    private String flag;

    /** 点击率阈值 */
    private String confValue;

    /** 结果数阈值 */
    private Integer limitValue;
}
