/*
 * Holds one transfer task list row: mapping, table and task codes, table name and description,
 * department, and clean status with its description.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Under fastjson, mappingCode and tableCode are written as JSON strings through
 * ToStringSerializer, while taskCode has no such annotation and stays a JSON number.
 */
@Data
public class TransferTaskInfoListBO implements Serializable {
    private static final long serialVersionUID = 1655762910339616428L;
    /**
     *数据标准映射主键
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long mappingCode;
    /**
     * 表的主键
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long tableCode;
    /**
     * 任务主键
     */
    private Long taskCode;
    /**
     * 表名
     */
    private String tableName;
    /**
     * 表描述
     */
    private String tableDesc;
    /**
     * 所属部门
     */
    private String deptName;
    /**
     * 清洗状态
     */
    private String cleanStatus;
    /**
     * 清洗状态描述
     */
    private String cleanStatusDesc;
}
