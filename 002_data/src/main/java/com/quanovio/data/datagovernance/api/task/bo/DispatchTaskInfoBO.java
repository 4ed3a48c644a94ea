/*
 * Holds one task-scheduling record as a serializable bean; Lombok's @Data generates accessors,
 * equals, hashCode and toString over every field, so a new field also changes equality.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

// 任务调度表bo
@Data
public class DispatchTaskInfoBO implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after compatible field additions.
     */
    private static final long serialVersionUID = -1486995747514412055L;

    /**
     * fastjson writes this id as a JSON string, so readers that parse numbers as doubles keep all
     * its digits.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long taskCode;
    /**
     * Without that annotation, this Long is written as a JSON number.
     */
    private Long mappingCode;
    private String taskName;
    private String taskBigType;
    private String taskSubType;
    private String tableCode;
    private String tableName;
    private String tableDesc;
    private String deptCode;
    private String deptName;
    private String taskCycle;
    private String intervalCycle;
    private String crontabExpression;
    private String taskStatus;
    private Integer overTime;
    private Date effDate;
    private Date expDate;
    private String memo;
    private Long dependTaskCode;
    private Date updateTime;
    private String operId;
    private String operName;
    private String taskStatusDesc;
    private String taskSubTypeDesc;
    private String fileName;
    private String proStatus;
    private Integer cascadStatus;
    private Integer proCascadStatus;
    private String targetDatabaseCode;
    private Integer cacheFlag;
    private Integer cacheTime;

}
