/*
 * Holds the input for creating or querying a composite indicator: its identity, name and theme,
 * the formula strings, precision, business scope and null-value markers, and the indicators and
 * dimensions it combines. It adds these to whatever SwapReqPageBO declares. Indicator IDs come in
 * two forms: qIds is a List<Long>, while qFormula, quotaList and dIds are plain strings.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.List;

/**
 * Lombok builds the accessors by capitalizing the first letter, so qId becomes getQId/setQId and
 * hFormula becomes getHFormula. QuotaDeriveBO instead uses the hand-written getqId.
 */
@Data
public class QuotaCompositeReqBO extends SwapReqPageBO {

    /**
     * 指标主键ID
     */
    private Long qId;

    /**
     * 指标名称
     */
    private String qName;

    /**
     * 主题ID
     */
    private Long themeId;

    /**
     * 指标管理ID
     */
    private Long mId;

    /**
     * "指标字段，字符串，描述指标关联的表、字段和格式化函数，格式'表主键ID.字段英文名,函数主键ID,计算逻辑'。例如：""17.f_en.1,abs()-1,17.f_en.1"""
     */
    private String hFormula;

    /**
     * 派生指标的引用指标，记录所有被引用指标的ID，以英文逗号隔开
     */
    private String qFormula;

    /**
     * 数据精度，例如保留2位小数""
     */
    private Integer accuracy;

    /**
     * 业务口径
     */
    private String bisScope;

    /**
     * 备注
     */
    private String remark;

    /**
     * 智能标签空值，支持中文，大写逗号隔开
     */
    private String labelNullValue;

    /**
     * 结果空值，支持中文，大写逗号隔开
     */
    private String resultNullValue;

    /**
     * 数据类型,字符换，描述性指标类型，例如：字符串、数值、逻辑
     */
    private String dataType;

    /**
     * 复合指标配合的维度
     */
    private String comDimensionData;

    /**
     * 复合指标对应的派生指标或创建指标的id
     */
    private String quotaList;

    /**
     * 指标复合的形式
     */
    private String type;

    /**
     * "复合派生指标ID合集"
     */
    private List<Long> qIds;

    /**
     *"维度字段id合集"
     */
    private String dIds;

    /**
     * "复合派生指标别名合集"
     */
    private String cAlias;

    /**
     * 创建方式（1：派生 2：复合 3：通用）
     */
    private String qType;

    /**
     * 数据周期
     */
    private String dataPeriod;
}
