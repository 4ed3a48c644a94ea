/*
 * Serializable response describing one task mark: its name and table, the indicator ids and
 * dimension ids it covers, per-quota details, and its scheduling settings such as cycle, cron
 * expression, status and timeout.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 *     根据任务标记返回 对象
 */
@Data
public class QueryMarkTaskInfoDetailRspBO implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 4620834920220142213L;

    // 标记名称
    private String mkName;

    // 标记表名
    private String mkTableName;

    // 备注
    private String remark;

    // 指标ID，多个逗号拼接
    private String qIds;

    // 维度ID列表
    private List<String> dIds;

    // 详情
    private List<MsrketQuotaDetailsBO> details;

    // 统计（指标）类型
    private String qType;

    // 数据时间
    private String dataPeriod;

    // 任务标记id
    private Long mkId;

    // 任务执行周期
    private String taskCycle;

    // 增量周期
    private String intervalCycle;

    // 任务执行周期表达式
    private String crontabExpression;

    // 任务状态
    private String taskStatus;

    // 超时时间
    private Integer overTime;

    // 描述
    private String memo;

}
