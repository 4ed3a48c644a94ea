/*
 * Request holder for derived indicator fields, added on top of the paging fields inherited from
 * SwapReqPageBO, with every accessor generated by Lombok.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class QuotaDeriveReqBO  extends SwapReqPageBO{

    /**
     * 指标编号
     */
    private Long qId;

    /**
     * 指标名称
     */
    private String qName;


    /**
     * 业务口径英文名
     */
    private String cName;


    /**
     * 所属主题ID
     */
    private Long themeId;


    /**
     * 指标模型ID
     */
    private Long mId;

    /**
     * 所属原子指标ID
     */
    private Long aQId;

    /**
     * 业务口径ID
     */
    private Long pId;

    /**
     * 可比性指标口径
     */
    private String compLogic;

    /**
     * 指标口径加工模型
     */
    private String cFunc;

    /**
     * 结果精度
     */
    private Integer accuracy;

    /**
     * 适用业务范围
     */
    private String bisScope;

    /**
     * 备注
     */
    private String remark;

    /**
     *创建or修改人ID（创建操作人id）
     */
    private String operId;

    /**
     *创建or修改人姓名（创建操作人姓名）
     */
    private String operName;
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 过滤条件
     */
    private String fConditions;

    /**
     * 数据模型ID
     */
    private Long dId;

    /**
     * 数据模型维度ID
     */
    private Long dFId;

    /**
     * 周期信息
     */
    private String quotaDataPeriodBO;

    /**
     * 维度信息
     */
    private String quotaAtomDimenList;

    /**
     * 是否保存为立方体
     */
    private String isCube;

    /**
     * 口径规则英文名
     */
    private String cAlias;

    /**
     * 口径规则中文名
     */
    private String cAliasName;

    /**
     * 口径内容（缓存）
     */
    private String cContent;
}
