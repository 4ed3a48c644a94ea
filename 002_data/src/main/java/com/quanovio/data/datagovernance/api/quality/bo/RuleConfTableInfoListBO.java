/*
 * Carries one row of the task list reply: the task, its table and department, the rule
 * configuration status with its description, the task status, and the last update time and
 * operator. Lombok generates the accessors, equals, hashCode and toString, and fastjson writes
 * taskCode as a JSON string rather than a number.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * @InterfaceName RuleConfTableInfoList
 * @Description 任务列表返回单条信息
 */
@Data
@ToString
public class RuleConfTableInfoListBO implements Serializable {
    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape, so serialized
     * rows still read back while the fields stay compatible.
     */
    private static final long serialVersionUID = 2383287884985978384L;
    /**
     * 任务ID
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long taskCode = null;
    /**
     * 表名称
     */
    private String tableName = null;
    /**
     * 表中文名称
     */
    private String tableDesc = null;
    /**
     * 部门ID
     */
    private String deptCode = null;
    /**
     * 部门名称
     */
    private String deptName = null;
    /**
     * 规则配置状态
     */
    private String confStatus = null;
    /**
     * 规则配置状态的中文描述
     */
    private String confStatusDesc = null;
    /**
     * 任务状态
     */
    private String taskStatus;
    /**
     * 修改时间
     */
    private Date updateTime = null;
    /**
     * 操作人ID
     */
    private String operId = null;
    /**
     * 操作人名称
     */
    private String operName = null;
    /**
     * 库ID
     */
    private String databaseCode = null;


}
