/*
 * Plain data holder for one index-management record, with Lombok generating accessors, equals,
 * hashCode and toString from every field listed here. It carries the same filter fields as the
 * request type, plus start count, version, task and resync fields, but has no index configuration
 * field. Every wrapper field stays null until set.
 */
package com.quanovio.data.manage.api.bo;

import lombok.Data;

import java.util.Date;

@Data
public class QueryESIndexManageBO {
    /**
     * 索引英文名
     */
    private String indexSName;

    /**
     * 索引中文名
     */
    private String indexCName;

    /**
     * 索引类型
     */
    private Byte iType;

    /**
     * 索引标识
     */
    private Byte flag;

    /**
     * 同步状态
     */
    private Byte syncStatus;

    /**
     * 主题id
     */
    private Long themeId;

    /**
     * 模型id
     */
    private Long mId;

    /**
     * 模型名称
     */
    private String mName;

    /**
     * 描述（备注）
     */
    private String remark;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 索引数据总量
     */
    private Integer total;

    /**
     * 同步进度条
     */
    private Integer completed;

    /**
     * 同步进度
     */
    private String progress;

    /**
     * 开始条数
     */
    private Integer startNum;

    /**
     * 当前版本号
     */
    private Byte vType;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 重新同步间隔
     */
    private Long exTime;
    /**
     * 任务名
     */
    private String tName;
}
