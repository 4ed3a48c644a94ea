/*
 * Serializable response carrying a composite quota's definition, dependencies, formulas, result
 * type, query text and timestamps; Lombok @Data generates all accessors plus equals, hashCode and
 * toString from every field.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok capitalizes the first letter in accessor names, so qId yields getQId and setQId, unlike
 * the hand-written getqId style.
 */
@Data
public class QuotaCompositeInfoRspBO implements Serializable {

    private Long qId;
    private String qName;
    private Long themeId;
    //依赖的原子指标IDs
    private String qIds;
    //依赖的维度IDs
    private String dIds;
    private String qType;
    /**
     * Kept alongside the dIds string; nothing here keeps the two forms consistent.
     */
    private List<String> dIdList;
    private List<String> dataIdList;
    private List<MsrketQuotaDetailsBO> details;
    /**
     * 高级选项
     */
    private String dFilter;
    private String bisScope;
    private String remark;
    /**
     * 指标公式
     */
    private String qFormula;
    /**
     * 计算公式
     */
    private String hFormula;
    /**
     * 指标结果数据类型
     */
    private String dataType;
    private Integer accuracy;
    private String operId;
    private String operName;

    private Date createTime;
    private Date updateTime;

    /**
     * 计算逻辑
     **/
    private String labelNull;
    /**
     * 结果返回
     */
    private String resultNull;
    /**
     * 查询的SQL
     */
    private String qSql;
    /**
     * quotaList字段值
     */
    private String quotaLists;
    private List<QuotaListBO> quotaList;
    /**
     * 取别名
     */
    private String cAlias;
    /**
     * 数据日期
     */
    private String dataPeriod;


}
