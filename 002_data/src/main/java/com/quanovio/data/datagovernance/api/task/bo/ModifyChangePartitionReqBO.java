/*
 * Request to change a table's production partition, naming the table by code and name plus a type
 * tag. Unlike the task edit request, tableCode is a String here.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class ModifyChangePartitionReqBO extends SwapReqInfoBO {
    /**
     * 类型标识
     */
    private String typeTag;
    /**
     * 表编号
     */
    private String tableCode;
    /**
     * 表名称
     */
    private String tableName;
    /**
     * 生产环境分区
     */
    private String partition;
}
