package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 测评词条返回记录表 search_evaluation_word_return_record
 */
@Data
public class SearchEvaluationWordReturnRecord {

    /** 主键 */
    private Long evalWRId;
    /** 测评词条id */
    private Long evalWId;
    /** 测评id */
    private Long evalId;
    /** 单品id */
    private Long skuId;
    /** 单品名称 */
    private String skuName;
    /** 商品id */
    private Long commodityId;
    /** 商品名称 */
    private String commodityName;
    /** 品牌名称 */
    private String brandName;
    /** 厂商名称 */
    private String vendorName;
    /** 三级类目名称 */
    private String l3CatelogName;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
