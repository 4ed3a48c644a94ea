/*
 * Narrows the quality report table list to one department and a date span, dates held as strings;
 * inherited SwapReqInfoBO fields join equals and toString.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量报告表列表入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryQualityReportTableListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 部门编码 */
    private String deptCode;

    /** 开始日期 */
    private String startDate;

    /** 结束日期 */
    private String endDate;
}
