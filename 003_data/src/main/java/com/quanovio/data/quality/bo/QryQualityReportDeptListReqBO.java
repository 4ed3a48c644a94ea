/*
 * Bounds the quality report department list by a start and end date, both held as text; equality
 * and toString include the inherited request fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量报告部门列表入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryQualityReportDeptListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 开始日期 */
    private String startDate;

    /** 结束日期 */
    private String endDate;
}
