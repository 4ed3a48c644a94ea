package com.quanovio.data.datagovernance.api.quality.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * @InterfaceName QueryTemporaryTaskReqBO
 * @Description 临时任务规则配置查询接口
 */
@Data
public class QueryTemporaryTaskReqBO extends SwapReqPageBO {

    /* =================== 任务信息 ===================== */
    /**
     * 任务ID
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long taskCode;
    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 任务大类
     */
    private String taskBigType;
    /**
     * 任务小类
     */
    private String taskSubType;
    
    /* =================== 表信息 ======================= */
    /**
     * 表ID
     */
    private String tableCode;
    /**
     * 表名称
     */
    private String tableName;
    /**
     * 表中文名称
     */
    private String tableDesc;
    
    /* =================== 部门信息 ===================== */
    /**
     * 部门ID
     */
    private String deptCode;
    /**
     * 部门名称
     */
    private String deptName;
    
    /* =================== 调度信息 ===================== */
    /**
     * 任务调度周期
     */
    private String taskCycle;
    /**
     * 调度数据时间
     */
    private String intervalCycle;
    /**
     * 调度计划
     */
    private String crontabExpression;
    
    /* =================== 状态信息 ===================== */
    /**
     * 任务状态
     */
    private String taskStatus;
    
    /**
     * 任务超时时间
     */
    private Integer overTime;
    
    /* ================ 有效信息 ======================= */
    /**
     * 生效时间
     */
    private String effDate;
    /**
     * 失效时间
     */
    private String expDate;

}
