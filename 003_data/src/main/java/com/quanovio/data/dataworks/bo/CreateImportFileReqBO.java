/*
 * Carries one table's import request: the department, the table names, the swap mode and swap
 * table, the column list, the cleaning rules, the work time window and the batch task
 * classification. Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.dataworks.bo;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class CreateImportFileReqBO implements Serializable {
    private static final long serialVersionUID = 8012793808764808114L;

    private String deptNo;

    private String deptName;

    private String tableName;

    private String tableNameContent;

    private String swapMode;

    private List<ColumnBO> columnBo;

    private String swapTableName;

    private String bizType;

    private List<CleanRuleInfoBO> tableCleanRuleInfoBO;    // 表对应的清洗规则字段

    private String cleanCycle;

    private Date workStartTime;

    private Date workEndTime;

    private String suitDb;

    /**
     * Lombok derives getTaskCode and setTaskCode from this capitalised field name.
     */
    private Long TaskCode;           //批量生产任务Code

    private String taskBigType;        //任务大类

    private String taskSubType;      // 任务子类
}
