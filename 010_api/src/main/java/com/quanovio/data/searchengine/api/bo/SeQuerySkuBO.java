package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 搜索返回的单品信息（由索引 _source 的 snake_case 字段转换而来）
 */
@Data
public class SeQuerySkuBO implements Serializable {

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

    /** 属性（行分隔，"*~~" 分段） */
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
}
