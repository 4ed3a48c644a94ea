/*
 * Carries a script-file request: the department, the table names, the business type, a mapping
 * code and the batch task classification. Lombok's @Data generates its accessors.
 */
package com.quanovio.data.dataworks.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class CreateScriptFileReqBO implements Serializable {
    private static final long serialVersionUID = -1704238908754772657L;

    private String deptNo;       //部门id

    private String deptName;       //部门name

    private String tableName;

    private String tableNameContent;   //表中文名

    private String bizType;

    private Long mappingCode;

    private Long TaskCode;           //批量生产任务Code

    private String taskBigType;        //任务大类

    private String taskSubType;      // 任务子类
}
