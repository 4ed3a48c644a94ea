/*
 * Serializable row of a behaviour log that ties a trace ID, a search ID, a logged-in user ID and a
 * creation time to one SKU with its shop, image, source and supplier details.
 */
package com.quanovio.data.behavior.po;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors, toString and equals/hashCode over every field, so two rows are
 * equal only when all fields, id included, match.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class SeCollectionInLogPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * 主单号
     */
    private String traceId;
    /**
     * 搜索ID
     */
    private Long searchId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 用户ID(登录)
     */
    private String memIdIn;

    /**
     * SkuID
     */
    private String skuId;

    /**
     * SKU名称
     */
    private String skuName;

    /**
     * 店铺ID
     */
    private String shopCode;

    /**
     * 商品主图
     */
    private String skuImgUrl;

    /**
     * SKU来源
     */
    private String skuSource;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商店铺ID
     */
    private String supplierShopId;

    /**
     * 供应商店铺名称
     */
    private String supplierShopName;

}
