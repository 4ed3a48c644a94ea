/*
 * Holds one exported evaluation result row: the evaluation name and word paired with one SKU it
 * returned, plus that SKU's name, product name, brand, vendor and level-three category.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 测评返回结果行
 */
@Data
public class SearchEvaluationWordReturnRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 评估名称 */
    private String evalName;

    /** 测评词 */
    private String evalWord;

    /** 单品id */
    private Long skuId;

    /** 单品名称 */
    private String skuName;

    /** 商品名称 */
    private String commodityName;

    /** 品牌 */
    private String brandName;

    /** 厂商 */
    private String vendorName;

    /** 三级类目 */
    private String l3CatelogName;
}
