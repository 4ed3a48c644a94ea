/*
 * Holds one item from a search analysis: descriptive fields such as ids, names, prices,
 * categories, channels and labels, followed by each score component and what it matched. Lombok
 * @Data generates accessors, equals, hashCode and toString over every field. Category, channel and
 * label fields are lists, so an item can carry several of each. Scores are boxed Double, so an
 * unset score stays null rather than 0. The nested SimilarityField has both empty and
 * all-arguments constructors, and its primitive score defaults to 0.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 搜索分析单品：单品信息（同 SeQuerySkuBO 的属性）加各项得分明细
 */
@Data
public class AnalysisSkuBO implements Serializable {

    /**
     * Java serialization matches on this value, so keeping it at 1 lets older serialized forms
     * still load after fields are added, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /** 单品id */
    private Long skuId;
    /** 单品名称 */
    private String skuName;
    /** 单品编码 */
    private String skuCode;
    /** 外部单品id */
    private String extSkuId;
    /** 外部商品id */
    private String extSpuId;
    /** 商品id */
    private Long commodityId;
    /** 商品名称 */
    private String commodityName;
    /** 商品类型 */
    private String commodityType;
    /** 商品图片 */
    private String commdPicUrl;
    /** 品牌名称 */
    private String brandName;
    /** 供应商名称 */
    private String vendorName;
    /** 店铺名称 */
    private String shopName;
    /** 供应商id */
    private String supplierId;
    /** 供应商店铺id */
    private Long supplierShopId;
    /** 规格 */
    private String spec;
    /** 单品来源 */
    private Integer skuSource;

    /** 销售价 */
    private BigDecimal salePrice;
    /** 市场价 */
    private BigDecimal marketPrice;
    /** 协议价 */
    private BigDecimal agreementPrice;
    /** 最小起订量 */
    private BigDecimal moq;
    /** 折扣率 */
    private BigDecimal discounts;
    /** 销量 */
    private Long soldNumber;
    /** 上架时间（毫秒） */
    private Long onShelveTime;
    /** 评价数 */
    private Integer evaCount;
    /** 相似权重 */
    private BigDecimal smartWeight;

    /** 属性 */
    private String properties;
    /** 属性map */
    private Map<String, Object> propertiesMap;
    /** 扩展属性 */
    private String extendProperties;
    /** 类目全称 */
    private String catalogAllName;

    /** 一级类目id */
    private List<String> l1CategoryId;
    /** 二级类目id */
    private List<String> l2CategoryId;
    /** 三级类目id */
    private List<String> l3CategoryId;
    /** 一级类目名称 */
    private List<String> l1CategoryName;
    /** 二级类目名称 */
    private List<String> l2CategoryName;
    /** 三级类目名称 */
    private List<String> l3CategoryName;
    /** 渠道id */
    private List<String> channelId;
    /** 渠道名称 */
    private List<String> channelName;
    /** 标签名称 */
    private List<String> labelNames;
    /** 标签id */
    private List<String> labelIds;
    /** 展示标签名称 */
    private List<String> showLabelNames;
    /** 展示标签id */
    private List<String> showLabelIds;
    /** 单品池id */
    private List<String> skuPoolIds;
    /** 四级物资类目id */
    private List<Long> l4MgCategoryId;
    /** 四级物资类目名称 */
    private String l4MgCategoryName;
    /** 四级物资类目编码 */
    private String l4MgCategoryCode;
    /** 单品类型 */
    private List<Integer> skuType;
    /** 绑定状态 */
    private List<Integer> bindStatus;

    /** 数据类目（词类型名称） */
    private String typeName;
    /** 实体类目 */
    private String nerCategoryName;

    /** 向量得分 */
    private Double vectorScore;
    /** 相似度得分 */
    private Double similarityScore;
    /** 相似度 sigmoid 得分 */
    private Double similaritySigmoidScore;
    /** es 得分 */
    private Double esScore;
    /** 各字段相似度得分 */
    private List<SimilarityField> similarityFieldScoreList;
    /** 类目得分 */
    private Double catelogScore;
    /** 类目得分明细 */
    private Map<String, Double> catelogScoreMap;
    /** 数据类目得分 */
    private Double dataCatelogScore;
    /** 数据类目得分明细 */
    private Map<String, Double> dataCatelogScoreMap;
    /** 词权重得分 */
    private Double wordWeightScore;
    /** 词权重命中的数据类目 */
    private Map<String, List<String>> wordWeightDataCatelogMap;
    /** 词匹配得分 */
    private Double wordScore;
    /** 命中词 */
    private List<String> wordList;
    /** 命中同义词 */
    private List<String> synonymList;
    /** 词加字匹配得分 */
    private Double wordCharScore;
    /** 词加字命中列表 */
    private List<String> wordCharList;
    /** 字匹配得分 */
    private Double charScore;
    /** 命中字 */
    private List<String> charList;
    /** 实体匹配得分 */
    private Double entityMatchScore;

    /**
     * 单字段相似度得分：字段、得分、各词得分
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SimilarityField implements Serializable {

        /**
         * The nested class is static, so it can be created without an outer instance; its
         * all-arguments constructor takes field, score and details in that order.
         */
        private static final long serialVersionUID = 1L;

        /** 字段名 */
        private String field;
        /** 得分 */
        private double score;
        /** 词 -> 得分 */
        private Map<String, Double> details;
    }
}
