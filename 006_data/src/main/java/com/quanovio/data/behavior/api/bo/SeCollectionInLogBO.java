/*
 * Collection log input: collection, trace and search IDs as Long, creation time, the user's ID,
 * permission and login member ID, and the collected SKU with its name, image, source, shop and
 * supplier shop details, all as Strings.
 */
package com.quanovio.data.behavior.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 收藏日志入参
 */
@Data
public class SeCollectionInLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 收藏ID */
    private Long collectionId;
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
    /** 用户ID(登录) */
    private String memIdIn;
    /** SkuID */
    private String skuId;
    /** SKU名称 */
    private String skuName;
    /** 店铺ID */
    private String shopCode;
    /** 商品主图 */
    private String skuImgUrl;
    /** SKU来源 */
    private String skuSource;
    /** 供应商名称 */
    private String supplierName;
    /** 供应商店铺ID */
    private String supplierShopId;
    /** 供应商店铺名称 */
    private String supplierShopName;
}
