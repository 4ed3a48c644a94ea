/*
 * Request object for one search call, inheriting paging fields from ReqPage. It bundles the query
 * string, fixed-field and property filters, sort mode and sort lists, and price bounds. It also
 * carries must, must-not, should and should-not term lists, region ids and feature flags. A few
 * fields carry defaults: sort mode, the blank-query check and SKU-name highlight replacement.
 */
package com.quanovio.data.searchengine.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@ToString(callSuper = true)
public class SeAppSearchReqBO extends ReqPage implements Serializable {
    /**
     * Fixed at 1 so the serialized form's version id stays the same when fields are added.
     */
    private static final long serialVersionUID = 1L;
    /*************************************************query**************************************************/
    /**
     * 查询词
     * 分词
     */
    private String queryStr;
    /**
     * 固定字段查询集合
     */
    private List<SeQueryFilterBO> queryFilterList;
    /**
     * 属性查询集合
     */
    private List<SeQueryPropertyBO> queryPropertyList;
    /**
     * 排序方式 见枚举
     */
    private String sortMode = "COMPREHENSIVE_SORT";
    /**
     * 综合排序
     */
    private List<SeComSortBO> comSortList;
    /**
     * 自定义排序
     */
    private List<SeChoSortBO> choSortList;
    /**
     * 推荐参数
     */
    private RecProductReqBO recProductReqBO;
    /**
     * 商品价格交易价
     */
    private String maxSalePrice;
    /**
     * 商品价格交易价
     */
    private String minSalePrice;

    /**
     * must
     */
    private List<SeTermsBO> mustTermsList;
    /**
     * must not 准确
     */
    private List<SeTermsBO> mustNotTermsList;
    /**
     * should
     */
    private List<SeShouldBO> shouldList;
    /**
     * should not 准确
     */
    private List<SeShouldBO> shouldNotList;
    /**
     * 是否展示sku属性
     */
    private Boolean showSkuProperty;

    /**
     * 省份id
     */
    private Long province;
    /**
     * 城市id
     */
    private Long city;
    /**
     * 县id
     */
    private Long county;
    /**
     * 镇id
     */
    private Long town;

    /* 自定义token */
    private String qryToken;

    /**
     * Has no initializer, so it stays null unless the caller sets it.
     */
    private List<String> guideCatalogCache;

    /**
     * Of the four check flags, only this one defaults to true. Because they are Boolean wrappers,
     * a caller can still set null, which differs from both defaults. A deserializer that builds
     * the object through the no-arg constructor keeps these defaults for any fields missing from
     * the input.
     */
    private Boolean checkBlankQueryStr = true;
    private Boolean checkBlankCatalog = false;
    private Boolean checkBlankModel = false;
    private Boolean checkBlankCollapse = false;

    //相似搜索替换字符
    private String fieldsStr;
    //单独需要检查的字段和词语
    private String accurateFieldsStr;

    //长尾分区
    private String longAccurateFieldsStr;
    /**
     * 搜索类型：电商、资料、图片、资料
     */
    private String searchType;
    /**
     * 是否开关精确搜索
     */
    private Boolean accurateSearch;
    /**
     * 是否开启筛选
     */
    private Boolean openFilter;
    /**
     * 是否范围类搜索
     */
    private Boolean scopingSearch;
    /**
     * 类案搜索的参数
     * SIMILARITY：流程相似
     * BUSI_SIMILARITY：业务相似
     */
    private String similaritySearchType;

    /**
     * 商品名称--skuName--是否展示命中的替换后高亮词
     */
    private Boolean skuNameHighReplace = Boolean.TRUE;
}
