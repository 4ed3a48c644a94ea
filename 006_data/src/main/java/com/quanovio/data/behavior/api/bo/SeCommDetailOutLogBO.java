/*
 * Product detail log output: IDs as Long, creation time, and the detail information, SKU sales
 * figures and agreement code as Strings; every field matches SeCommDetailOutLogPO by name and
 * type.
 */
package com.quanovio.data.behavior.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 商品详情日志出参
 */
@Data
public class SeCommDetailOutLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 详情ID */
    private Long detailId;
    /** 主单号 */
    private Long traceId;
    /** 搜索ID */
    private Long searchId;
    /** 创建时间 */
    private Date createTime;
    /** 商品详情信息 */
    private String commdDetailsInfo;
    /** 单品销量信息 */
    private String skuInfoSaleNum;
    /** 协议编号 */
    private String entAgreementCode;
}
