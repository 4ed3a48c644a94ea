/*
 * Response object that pairs a table's code, name and description with its list of task operation
 * records.
 */
package com.quanovio.data.cleanrule.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryTaskOperationRecordListRspBO implements Serializable {

    /**
     * Explicit serialization version; keep it unchanged unless older serialized forms should stop
     * being compatible.
     */
    private static final long serialVersionUID = -6309438304484284825L;

    /**
     * 表ID
     */
    private Long tableCode;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * 表描述
     */
    private String tableDesc;


    /**
     * 任务操作记录信息集合
     */
    private List<TaskOperationRecordBO> taskOperationRecordBOList;
}
