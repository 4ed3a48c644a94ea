package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

/**
 * @Classname EditMarkTaskInfoReqBO
 * @Description 编辑打标任务入参类
 */
@Data
public class EditMarkTaskInfoReqBO  extends SwapReqInfoBO {

    /**
     * 打标名称
     */
    private String mkName;
    /**
     * 打标表名
     */
    private String mkTableName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 打标资产列表
     */
    private String qIds;

    /**
     * 打标资产列表
     */
    private List<String> dIds;

    /**
     * 打标时间周期
     */
    private  String dataPeriod;

    // 打标ID
    private Long mkId;

    /**
     * 任务属性（周期\间隔）
     */
    private String taskCycle;

    /**
     * 任务属性为间隔时的时间值
     */
    private String intervalCycle;

    /**
     * 任务属性为时间点时的具体表达式
     */
    private String crontabExpression;

    /**
     * 任务状态
     */
    private String taskStatus;

    /**
     * 超时时长
     */
    private Integer overTime;

    /**
     * 超时原因
     */
    private String memo;

    /**
     * 任务类型(自助抓取标签、自定义标签、资产)
     */
    private String type;

    /**
     * 是否已发布
     */
    private Boolean publishTag;


    /**
     * 来源质量检核类型
     */
    private String qType;

    /**
     * 来源质量检核sql情况 0是default 1是 自定义sql
     */
    private String qSql;

    /**
     * 必要数据模型中必要字段如何处理（1：去除，2：填充空）
     */
    private String dealType;



}
