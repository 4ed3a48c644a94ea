/*
 * One detail row of a quality report. The two counts are Long while detailData and matterRate are
 * Strings, and nothing here computes them from the counts, so whoever fills the bean keeps them
 * consistent.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 数据质量报告列表-详情
 */
@Data
public class DataReportDetailBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表名英文 */
    private String tableNameE;

    /** 表名中文 */
    private String tableNameC;

    /** 字段名 */
    private String columnName;

    /** 问题原因（规则名称） */
    private String wrongReason;

    /** 问题类型（一级指标-二级指标） */
    private String wrongType;

    /** 问题数据量 */
    private Long matterData;

    /** 数据总量 */
    private Long totalData;

    /** 问题数据量/数据总量 */
    private String detailData;

    /** 问题数据率 */
    private String matterRate;
}
