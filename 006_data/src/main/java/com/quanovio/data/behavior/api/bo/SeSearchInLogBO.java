package com.quanovio.data.behavior.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 搜索日志入参
 */
@Data
public class SeSearchInLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主单号 */
    private Long traceId;
    /** 搜索ID */
    private Long searchId;
    /** 创建时间 */
    private Date createTime;
    /** 页码 */
    private String pageNo;
    /** 每页数 */
    private String pageSize;
    /** 搜索栏 */
    private String queryStr;
    /** 搜索频道ID */
    private String queryChannelId;
    /** 类目ID */
    private String categoryId;
    /** 类目层级 */
    private String level;
    /** 品牌ID */
    private String brandId;
    /** 供应商店铺ID */
    private String supplierShopId;
    /** 排序字段 */
    private String orderByColumn;
    /** 排序方式 */
    private String orderType;
    /** 最低价 */
    private String minSalePrice;
    /** 最高价 */
    private String maxSalePrice;
    /** 必须条件 */
    private String mustTermsList;
    /** 必须不满足条件 */
    private String mustNotTermsList;
    /** 可选条件 */
    private String shouldList;
    /** 可选不满足条件 */
    private String shouldNotList;
    /** 协议ID */
    private String agreementId;
    /** 机构路径 */
    private String orgPath;
    /** 机构ID */
    private String orgIdIn;
    /** 用户ID */
    private String userId;
    /** 用户权限 */
    private String userPermission;
    /** 活动ID */
    private String activityId;
    /** 公司ID */
    private String companyId;
    /** 精确搜索标识 */
    private String accuracyFlag;
    /** 过滤条件 */
    private String queryFilterList;
    /** 属性条件 */
    private String queryPropertyList;
    /** 商品类型ID */
    private String commodityTypeIds;
}
