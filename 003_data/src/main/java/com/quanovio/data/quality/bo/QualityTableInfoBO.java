/*
 * Plain holder pairing a task code with a table's code, name and description; serializable by
 * itself, with no superclass.
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 规则配置表/调度任务表
 */
@Data
public class QualityTableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务编码 */
    private Long taskCode;

    /** 表编码 */
    private Long tableCode;

    /** 表名 */
    private String tableName;

    /** 表描述 */
    private String tableDesc;
}
