/*
 * Requests the department quality score ranking, with dataType as its only own filter and
 * inherited fields counted in equality.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 部门质量评分排名入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryQualityScoreRankingReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 数据范围 近一周/近一月 */
    private String dataType;
}
