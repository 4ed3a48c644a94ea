/*
 * Record of one scene: ids, names and titles, scheduling settings (task cycle, interval, crontab
 * expression, overtime) and status strings. Lombok's @Data generates all accessors plus equals,
 * hashCode and toString.
 */
package com.quanovio.data.searchengine.bo;

import lombok.Data;

import java.util.Date;

/**
 * Lombok capitalises the first letter, so sName yields getSName and qIdNumber yields getQIdNumber,
 * unlike ProductBO's getsName. The generated equals compares every field, and the Date getters
 * return the stored, mutable instances.
 */
@Data
public class SceneInfoBO {

    /**
     * 场景id
     */
    private Long senceId;

    /**
     * 标签id
     */
    private Long labelId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 关联场景
     */
    private Long relSenceId;

    /**
     * 场景名称
     */
    private String sName;

    /**
     * 场景标题
     */
    private String sTitle;

    /**
     * 备注
     */
    private String sRemark;

    /**
     * 多媒体个数
     */
    private Integer tNmus;

    /**
     * 是否重新聚类
     */
    private Byte isDupRem;

    /**
     * 操作人员
     */
    private String operId;

    /**
     * 操作人名称
     */
    private String operName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 使用链接过期前缀
     */
    private String linkNum;

    /**
     * 任务周期
     */
    private String taskCycle;

    /**
     * 时间间隔
     */
    private String intervalCycle;

    /**
     * CRONTAB表达式
     */
    private String crontabExpression;

    /**
     * 派单超时时长
     */
    private Integer overTime;

    /**
     * 任务状态
     */
    private String status;

    /**
     * 状态信息详细
     */
    private String taskStatusDesc;

    /**
     * 生成的QID条数
     */
    private Integer qIdNumber;

    /**
     * 处理状态
     */
    private String proStatus;

}
