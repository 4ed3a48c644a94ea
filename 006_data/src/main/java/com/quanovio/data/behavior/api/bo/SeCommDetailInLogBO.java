/*
 * Product detail log input: detail, trace and search IDs as Long, user and permission, SKU and
 * supplier shop, a region from province to town, quantity, company, and record and page totals
 * kept as Strings rather than numbers; names and types match SeCommDetailInLogPO.
 */
package com.quanovio.data.behavior.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 商品详情日志入参
 */
@Data
public class SeCommDetailInLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 详情ID */
    private Long detailId;
    /** 主单号 */
    private Long traceId;
    /** 搜索ID */
    private Long searchId;
    /** 创建时间 */
    private Date createTime;
    /** 用户ID */
    private String userId;
    /** 用户权限 */
    private String userPermission;
    /** SkuID */
    private String skuId;
    /** 供应商店铺ID */
    private String supplierShopId;
    /** 省 */
    private String province;
    /** 市 */
    private String city;
    /** 县 */
    private String county;
    /** 镇 */
    private String town;
    /** 数量 */
    private String num;
    /** 公司ID */
    private String companyId;
    /** 总条数 */
    private String recordsTotal;
    /** 总页数 */
    private String total;
}
