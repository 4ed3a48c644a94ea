package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 质量指标权重 */
@Data
public class QualityQuotaWeightPO {
    private Long unid;    //唯一ID
    private String quotaFormworkCode;    //模板编码
    private String quotaCode;    //指标编码
    private String quotaType;    //指标类型
    private Integer quotaWeight;    //权重
    private Date operTime;    //操作时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
