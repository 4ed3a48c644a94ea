/*
 * Records what a user did with a search result: the action code, the SKU id and name, and the shop
 * code. All four values are held as strings.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 搜索结果使用行为入参
 */
@Data
public class SearchResultUseActionBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 0-收藏 1-加购 2-详情 */
    private String actionType;

    /** 单品id */
    private String skuId;

    /** 单品名称 */
    private String skuName;

    /** 店铺编码 */
    private String supplierId;
}
