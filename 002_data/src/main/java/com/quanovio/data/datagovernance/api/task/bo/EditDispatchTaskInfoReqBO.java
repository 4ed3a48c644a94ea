/*
 * Request body for editing one dispatch task, identified by taskCode, covering its schedule
 * (cycle, delay, cron expression), status, maximum run time, validity period and the task it
 * depends on. It also carries data-extraction options: query filter, row limit, path and file-name
 * rule, table-merge config and table code.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * Lombok generates accessors, toString, equals and hashCode, but by default equals and hashCode
 * compare only the fields declared here, not those inherited from SwapReqInfoBO.
 */
@Data
public class EditDispatchTaskInfoReqBO extends SwapReqInfoBO {
    /**
     * 任务编号
     */
    private Long taskCode;
    /**
     * 任务周期
     */
    private String taskCycle;
    /**
     * 延时时间
     */
    private String intervalCycle;
    /**
     * 时间表达式
     */
    private String crontabExpression;
    /**
     * 任务状态
     */
    private String taskStatus;
    /**
     * 最大执行时长
     */
    private Integer overTime;
    /**
     * 任务有效期时间
     */
    private String effExpDate;
    /**
     * 备注
     */
    private String memo;
    /**
     * 依赖任务编号
     */
    private Long dependTaskCode;
    /**
     * 任务子类
     */
    private String taskSubType;
    /**
     * 数据抽取查询条件
     */
    private String qryWhere;
    /**
     * 数据抽取抽取条数
     */
    private Integer limitNum;
    /**
     * 存放路径及文件名生成规则
     */
    private String tableRule;
    /**
     * 表合并配置
     */
    private String columnInfo;
    /**
     * 库表编号
     */
    private Long tableCode;
}
