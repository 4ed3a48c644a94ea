package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.util.List;

/**
 * @Description:data-indicator
 * @Package: com.quanovio.data.indicator.api.bo
 */
@Data
public class QuotaListBO {

    /**
     * 主题名称
     */
    private String themeName;

    /**
     * 指标类型描述：原子指标或者派生指标
     */
    private String type;

    /**
     * 固定统计周期描述：是或否
     */
    private String fixType;

    /**
     * 指标名称
     */
    private String qName;

    /**
     * 指标标识
     */
    private String qId;

    /**
     * 主关联表
     */
    private String mRelTable;

    /**
     * 字段名称
     */
    private String fName;

    /**
     * 表别名
     */
    private String tableAlias;

    /**
     * 比较逻辑
     */
    private String compLogic;

    /**
     * 累计函数
     */
    private String cFunc;

    /**
     * 精度
     */
    private Integer accuracy;

    /**
     * q_sql
     */
    private String qSql;

    /**
     * 基础统计维度
     */
    private List<QuotaAutoDimInfo> quotaAutoDimInfo;
}
