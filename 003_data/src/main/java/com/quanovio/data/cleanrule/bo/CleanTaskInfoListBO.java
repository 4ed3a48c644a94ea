/*
 * One row of a cleaning-task list, joining table details with the task code and cleaning status of
 * that table.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 清洗任务列表条目
 */
@Data
public class CleanTaskInfoListBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tableCode;    // 表编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String deptCode;    // 部门编码
    private String deptName;    // 部门名称
    /**
     * A boxed Long that stays null until set.
     */
    private Long taskCode;    // 任务编码
    private String cleanStatus;    // 清洗状态
    private String cleanStatusDesc;    // 清洗状态描述
    private Date updateTime;    // 更新时间
}
