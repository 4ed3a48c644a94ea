/*
 * Holds one table entry tied to a task and a mapping, with its name, description, partition text,
 * status and status label, last operator, and usage count. Lombok @Data generates the accessors,
 * equals, hashCode and toString. proTableFlag starts as true, so the target table counts as
 * already existing until a caller sets it false.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 归一模型相关表
 *
 */
@Data
public class ChangeRuleTableBO implements Serializable {
    private static final long serialVersionUID = 6868680395895749805L;
    /**
     * ToStringSerializer makes fastjson write taskCode, mappingCode and tableCode as JSON strings,
     * so clients receive these three codes as text rather than numbers.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long taskCode;
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long mappingCode;
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long tableCode;
    private String tableName;
    private String tableDesc;
    private String partitionInfo;
    private String tableStatus;
    private String tableStatusDesc;
    private Date updateTime;
    private String operId;
    private String operName;
    private String taskStatus;
    private Integer usedCount;

    // 是否目标已存在表
    private Boolean proTableFlag=true;

    // 该表的任务归属：输入表 或 输出表
    private String taskSubType;

    // 处理类型的 任务状态
    private String proTaskStatus;

    // 输出 表类型
    private Integer targetTableType;

}
