/*
 * Table name and description as Strings, with accessors and toString generated by Lombok @Data.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 质量报告表
 */
@Data
public class QualityReportTableBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表名 */
    private String tableName;

    /** 表描述 */
    private String tableDesc;
}
