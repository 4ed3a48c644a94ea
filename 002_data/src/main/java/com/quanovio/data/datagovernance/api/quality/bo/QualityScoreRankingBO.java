/*
 * Department name with a score held as a String, so comparing scores numerically needs parsing
 * them first.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 部门质量评分排名
 */
@Data
public class QualityScoreRankingBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 部门名称 */
    private String deptName;

    /** 评分 */
    private String score;
}
