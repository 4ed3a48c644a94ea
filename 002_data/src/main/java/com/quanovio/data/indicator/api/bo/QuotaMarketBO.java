/*
 * Holds one market (集市) record with its scheduling settings, linked indicator and dimension IDs,
 * and audit fields; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description:data-indicator
 * @Package: com.quanovio.data.indicator.api.bo
 */
@Data
public class QuotaMarketBO implements Serializable {

    /**
     * 集市ID
     */
    private Long mkId;

    /**
     * 集市名称
     */
    private String mkName;

    /**
     * 集市表名称
     */
    private String mkTableName;

    private String remark;

    /**
     * 全量、增量
     */
    private String taskCycle;

    /**
     * 每天、每周、每月
     */
    private String intervalCycle;

    /**
     * 任务调度crontab表达式
     */
    private String crontabExpression;

    /**
     * 超时设置时长
     */
    private Integer overTime;

    /**
     * 指标IDs
     */
    private String qIds;

    /**
     * Paired with qTypeDes on the next line, which holds its description text.
     */
    private String qType;

    private String qTypeDes;

    /**
     * 维度IDs
     */
    private String dIds;

    /**
     * N+XX
     */
    private String dataPeriod;

    /**
     * 修改状态（y、n）
     */
    private String status;


    private Date createTime;

    private Date updateTime;

    private String operId;


    private String operName;


    /**
     * Being static, it is skipped by the Lombok-generated members, and it fixes this class's
     * serialized version at 1.
     */
    private static final long serialVersionUID = 1L;


    private String taskStatusDesc;


    /**
     * Stored apart from qIds; nothing in this class keeps the two consistent.
     */
    private Integer qIdNumber;


    private String proStatus;


    private Date effDate;


    private String memo;
}
