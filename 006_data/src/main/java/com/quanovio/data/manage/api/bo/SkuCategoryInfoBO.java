/*
 * Holds the brand, the vendor and the three category levels of one SKU, with each level given by
 * id and by name. The category ids are strings while skuId is a Long, so the two kinds of id are
 * not interchangeable types.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 单品类目信息
 */
@Data
public class SkuCategoryInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 单品id */
    private Long skuId;

    /** 品牌 */
    private String brandName;

    /** 厂商 */
    private String vendorName;

    /** 一级类目id */
    private String l1CategoryId;

    /** 二级类目id */
    private String l2CategoryId;

    /** 三级类目id */
    private String l3CategoryId;

    /** 一级类目名称 */
    private String l1CategoryName;

    /** 二级类目名称 */
    private String l2CategoryName;

    /** 三级类目名称 */
    private String l3CategoryName;
}
