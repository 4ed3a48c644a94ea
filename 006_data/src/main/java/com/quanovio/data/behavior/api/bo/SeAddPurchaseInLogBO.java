/*
 * Add-to-cart log input as received: add, trace and search IDs as Long, creation time, the user's
 * identity, permission and organisation, the goods and SKU, and a four-level region from province
 * to town; every field has the same name and type as in SeAddPurchaseInLogPO.
 */
package com.quanovio.data.behavior.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 加购日志入参
 */
@Data
public class SeAddPurchaseInLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 加购ID */
    private Long addId;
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
    /** 机构路径 */
    private String orgPath;
    /** 机构ID */
    private String orgIdIn;
    /** 用户ID(登录) */
    private String userIdIn;
    /** 加购商品 */
    private String addGoods;
    /** 省 */
    private String province;
    /** 市 */
    private String city;
    /** 县 */
    private String county;
    /** 镇 */
    private String town;
    /** SkuID */
    private String skuId;
}
