/*
 * Holds every option of one general search request: the query text, category and property filters,
 * must, must-not and should term lists, price bounds, sort choice, region IDs, returned-field
 * selection, and flags that switch blank checks and search modes. It extends ReqPage, and its
 * toString appends ReqPage's own toString. Getters and setters only store and return references,
 * so a list passed in stays shared with the caller, and later edits to it show up here. Only
 * sortMode and the four blank-check flags start with values; every other field starts null.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.RecProductReqBO;
import com.quanovio.data.searchengine.api.bo.SeComSortBO;
import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQueryPropertyBO;
import com.quanovio.data.searchengine.api.bo.SeShouldBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;
import com.quanovio.plugin.base.bo.ReqPage;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 通用检索请求参数
 */
public class AnalysisSearchReqBO extends ReqPage implements Serializable {

    /**
     * Pinned so that serialized requests stay compatible as fields are added; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 4501033047170921987L;
    
    /**
     * 字段名称：查询字符串
     * 字段类型：java.lang.String
     */
    @ApiModelProperty(value = "查询字符串")
    private String queryStr;

    /**
     * 三级类目、数据类目条件指定
     */
    @ApiModelProperty(value = "三级类目、数据类目条件指定")
    private List<SeQueryFilterBO> queryFilterList;

    /**
     * 查询属性条件指定
     */
    private List<SeQueryPropertyBO> queryPropertyList;

    /**
     * 排序方式指定
     * 字段名称：排序方式指定
     * 字段类型：java.lang.String
     */
    private String sortMode = "COMPREHENSIVE_SORT";

    /**
     * 排指定序字段
     */
    @ApiModelProperty(value = "排指定序字段")
    private List<SeComSortBO> comSortList;

    /**
     * Nested request of type RecProductReqBO; nothing in this class reads or validates it, and it
     * appears in logs only through its own toString.
     */
    private RecProductReqBO recProductReqBO;

    /**
     * 最大价格
     */
    @ApiModelProperty(value = "最大价格")
    private String maxSalePrice;

    /**
     * 最小价格
     */
    @ApiModelProperty(value = "最小价格")
    private String minSalePrice;

    /**
     * Both this list and mustNotTermsList hold SeTermsBO elements, and an element carries no mark
     * of which list it sits in, so the list chosen is the only thing that separates the two here.
     */
    private List<SeTermsBO> mustTermsList;

    private List<SeTermsBO> mustNotTermsList;

    /**
     * shouldList and shouldNotList share the SeShouldBO element type in the same way, so moving an
     * element between them changes nothing about the element itself.
     */
    private List<SeShouldBO> shouldList;

    private List<SeShouldBO> shouldNotList;

    /**
     * Boolean wrapper that stays null until set; code that unboxes it directly throws on null,
     * while Boolean.TRUE.equals treats null like false.
     */
    private Boolean showSkuProperty;
    
    /**
     * 字段名称：省ID
     * 字段类型：java.lang.Long
     */
    private Long province;
    
    /**
     * 字段名称：市ID
     * 字段类型：java.lang.Long
     */
    private Long city;
    
    /**
     * 字段名称：区ID
     * 字段类型：java.lang.Long
     */
    private Long county;
    
    /**
     * 字段名称：镇ID
     * 字段类型：java.lang.Long
     */
    private Long town;

    /**
     * 字段名称：检索唯一标识
     * 字段类型：java.lang.String
     */
    private String qryToken;
    
    /**
     * 字段名称：商品类目前台缓存
     * 字段类型：List<java.lang.String>
     */
    private List<String> guideCatalogCache;
    
    /**
     * 字段名称：是否进行queryStr为空校验，false：不校验；true：校验
     * 字段含义：比如有的页面查询全量数据，就不需要校验了, 默认校验
     * 字段类型：java.lang.Boolean
     */
    private Boolean checkBlankQueryStr = true;

    /**
     * 字段名称：是否进行catalog为空校验，false：不校验；true：校验
     * 字段含义：比如有的页面查询全量数据，就不需要校验了, 默认不校验
     * 字段类型：java.lang.Boolean
     */
    private Boolean checkBlankCatalog = false;

    /**
     * 字段名称：是否进行model为空校验，false：不校验；true：校验
     * 字段含义：比如有的页面查询全量数据，就不需要校验了, 默认不校验
     * 字段类型：java.lang.Boolean
     */
    private Boolean checkBlankModel = false;

    /**
     * 字段名称：是否进行collapse为空校验，false：不校验；true：校验
     * 字段含义：默认不校验
     * 字段类型：java.lang.Boolean
     */
    private Boolean checkBlankCollapse = false;

    /**
     * 字段名称：返回列表中sku部分需要返回的字段
     * 地区部分控制不了，这里只控制sku内自身属性
     * 字段类型：String
     */
    private String fieldsStr;

    /**
     * 精确过滤字段（多个以逗号分隔，这些字段必须都能和查询条件匹配简直，才会返回）
     * 字段类型：java.lang.String
     */
    private String accurateFieldsStr;

    /**
     * 大数字精确过滤，支持mustTerm和 mustNotTerm，范围过滤，值区间过滤，mustterm的ategory，id,channelId
     * 字段类型：java.lang.String
     */
    private String longAccurateFieldsStr;

    /**
     * 检索类型  es搜索 or 向量搜索，默认es搜索
     * 字段类型： java.lang.String
     */
    private String searchType;

    /**
     * Channel IDs held as strings and described for Swagger as an array; the list is stored by
     * reference like the other lists.
     */
    @ApiModelProperty("渠道id指定，数组")
    private List<String> channelId;

    /**
     * 检索是否精确 精确搜索or大搜索
     * 字段类型： java.lang.Boolean
     */
    private Boolean accurateSearch;

    /**
     * 搜索后，是否调用导购的筛选特性
     * 字段类型： java.lang.Boolean
     */
    private Boolean openFilter;

    /**
     * 是否进行精准匹配 不参与搜索意图识别
     * 字段类型： java.lang.Boolean
     */
    private Boolean scopingSearch;


    /**
     * 是否进行相似度匹配，即没有查询出符合条件结果，将请看字拆分后，进行二次查询
     * 字段类型： java.lang.Boolean
     */
    private Boolean similaritySearch;



    /**
     * Stored exactly as given, with no trimming, so a value of only spaces reaches readers
     * unchanged.
     */
    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the returned list change this
     * request.
     */
    public List<SeQueryFilterBO> getQueryFilterList() {
        return queryFilterList;
    }

    public void setQueryFilterList(List<SeQueryFilterBO> queryFilterList) {
        this.queryFilterList = queryFilterList;
    }

    /**
     * Null until set; a null list and an empty list are both possible states, and readers must
     * handle each.
     */
    public List<SeQueryPropertyBO> getQueryPropertyList() {
        return queryPropertyList;
    }

    public void setQueryPropertyList(List<SeQueryPropertyBO> queryPropertyList) {
        this.queryPropertyList = queryPropertyList;
    }

    /**
     * Reads COMPREHENSIVE_SORT when no setter call is made; passing null to setSortMode replaces
     * that default with null.
     */
    public String getSortMode() {
        return sortMode;
    }

    public void setSortMode(String sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * The list order is kept exactly as the caller built it, since the list is stored by
     * reference.
     */
    public List<SeComSortBO> getComSortList() {
        return comSortList;
    }

    public void setComSortList(List<SeComSortBO> comSortList) {
        this.comSortList = comSortList;
    }

    public RecProductReqBO getRecProductReqBO() {
        return recProductReqBO;
    }

    public void setRecProductReqBO(RecProductReqBO recProductReqBO) {
        this.recProductReqBO = recProductReqBO;
    }

    /**
     * Prices are held as text; nothing here parses them or compares minimum with maximum, so a
     * non-numeric value or a minimum above the maximum passes through unchanged.
     */
    public String getMaxSalePrice() {
        return maxSalePrice;
    }

    public void setMaxSalePrice(String maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public String getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(String minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public List<SeTermsBO> getMustTermsList() {
        return mustTermsList;
    }

    public void setMustTermsList(List<SeTermsBO> mustTermsList) {
        this.mustTermsList = mustTermsList;
    }

    public List<SeTermsBO> getMustNotTermsList() {
        return mustNotTermsList;
    }

    public void setMustNotTermsList(List<SeTermsBO> mustNotTermsList) {
        this.mustNotTermsList = mustNotTermsList;
    }

    /**
     * Returns the stored list itself; null until a caller sets it.
     */
    public List<SeShouldBO> getShouldList() {
        return shouldList;
    }

    public void setShouldList(List<SeShouldBO> shouldList) {
        this.shouldList = shouldList;
    }

    public List<SeShouldBO> getShouldNotList() {
        return shouldNotList;
    }

    public void setShouldNotList(List<SeShouldBO> shouldNotList) {
        this.shouldNotList = shouldNotList;
    }

    /**
     * Null until set, which gives three states; a reader checking only for true treats null and
     * false alike.
     */
    public Boolean getShowSkuProperty() {
        return showSkuProperty;
    }

    public void setShowSkuProperty(Boolean showSkuProperty) {
        this.showSkuProperty = showSkuProperty;
    }

    /**
     * Province, city, county and town are four independent Long IDs; nothing here checks that they
     * nest inside one another, and any of them may be null.
     */
    public Long getProvince() {
        return province;
    }

    public void setProvince(Long province) {
        this.province = province;
    }

    public Long getCity() {
        return city;
    }

    public void setCity(Long city) {
        this.city = city;
    }

    public Long getCounty() {
        return county;
    }

    public void setCounty(Long county) {
        this.county = county;
    }

    public Long getTown() {
        return town;
    }

    public void setTown(Long town) {
        this.town = town;
    }

    /**
     * Stored as given; no token is generated or checked in this class.
     */
    public String getQryToken() {
        return qryToken;
    }

    public void setQryToken(String qryToken) {
        this.qryToken = qryToken;
    }

    /**
     * Returns the shared list reference; entries are plain strings with no format enforced here.
     */
    public List<String> getGuideCatalogCache() {
        return guideCatalogCache;
    }

    public void setGuideCatalogCache(List<String> guideCatalogCache) {
        this.guideCatalogCache = guideCatalogCache;
    }

    /**
     * Starts true, unlike the other three blank-check flags; setting null makes this return null,
     * so readers that unbox it must guard against null.
     */
    public Boolean getCheckBlankQueryStr() {
        return checkBlankQueryStr;
    }

    public void setCheckBlankQueryStr(Boolean checkBlankQueryStr) {
        this.checkBlankQueryStr = checkBlankQueryStr;
    }

    /**
     * checkBlankCatalog, checkBlankModel and checkBlankCollapse all start false; a caller must set
     * one to true to switch its check on.
     */
    public Boolean getCheckBlankCatalog() {
        return checkBlankCatalog;
    }

    public void setCheckBlankCatalog(Boolean checkBlankCatalog) {
        this.checkBlankCatalog = checkBlankCatalog;
    }

    public Boolean getCheckBlankModel() {
        return checkBlankModel;
    }

    public void setCheckBlankModel(Boolean checkBlankModel) {
        this.checkBlankModel = checkBlankModel;
    }

    public Boolean getCheckBlankCollapse() {
        return checkBlankCollapse;
    }

    public void setCheckBlankCollapse(Boolean checkBlankCollapse) {
        this.checkBlankCollapse = checkBlankCollapse;
    }

    /**
     * fieldsStr, accurateFieldsStr and longAccurateFieldsStr are single strings; splitting the
     * comma-separated names is left to whoever reads them, so this class keeps spacing and empty
     * entries as given.
     */
    public String getFieldsStr() {
        return fieldsStr;
    }

    public void setFieldsStr(String fieldsStr) {
        this.fieldsStr = fieldsStr;
    }

    public String getAccurateFieldsStr() {
        return accurateFieldsStr;
    }

    public void setAccurateFieldsStr(String accurateFieldsStr) {
        this.accurateFieldsStr = accurateFieldsStr;
    }

    public String getLongAccurateFieldsStr() {
        return longAccurateFieldsStr;
    }

    public void setLongAccurateFieldsStr(String longAccurateFieldsStr) {
        this.longAccurateFieldsStr = longAccurateFieldsStr;
    }

    /**
     * Starts null; no default search type is stored in this object.
     */
    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Returns the stored list reference, not a copy; null until set.
     */
    public List<String> getChannelId() {
        return channelId;
    }

    public void setChannelId(List<String> channelId) {
        this.channelId = channelId;
    }

    /**
     * accurateSearch, openFilter, scopingSearch and similaritySearch all start null, so each has
     * three states; unboxing a null one throws.
     */
    public Boolean getAccurateSearch() {
        return accurateSearch;
    }

    public void setAccurateSearch(Boolean accurateSearch) {
        this.accurateSearch = accurateSearch;
    }

    public Boolean getOpenFilter() {
        return openFilter;
    }

    public void setOpenFilter(Boolean openFilter) {
        this.openFilter = openFilter;
    }

    public Boolean getScopingSearch() {
        return scopingSearch;
    }

    public void setScopingSearch(Boolean scopingSearch) {
        this.scopingSearch = scopingSearch;
    }

    public Boolean getSimilaritySearch() {
        return similaritySearch;
    }

    public void setSimilaritySearch(Boolean similaritySearch) {
        this.similaritySearch = similaritySearch;
    }

    /**
     * Prints every field, then appends ReqPage's toString after the closing brace; lists print
     * through their elements' own toString, so large filter lists make long log lines.
     */
    @Override
    public String toString() {
        return "AnalysisSearchReqBO{" +
                "queryStr='" + queryStr + '\'' +
                ", queryFilterList=" + queryFilterList +
                ", queryPropertyList=" + queryPropertyList +
                ", sortMode='" + sortMode + '\'' +
                ", comSortList=" + comSortList +
                ", recProductReqBO=" + recProductReqBO +
                ", maxSalePrice='" + maxSalePrice + '\'' +
                ", minSalePrice='" + minSalePrice + '\'' +
                ", mustTermsList=" + mustTermsList +
                ", mustNotTermsList=" + mustNotTermsList +
                ", shouldList=" + shouldList +
                ", shouldNotList=" + shouldNotList +
                ", showSkuProperty=" + showSkuProperty +
                ", province=" + province +
                ", city=" + city +
                ", county=" + county +
                ", town=" + town +
                ", qryToken='" + qryToken + '\'' +
                ", guideCatalogCache=" + guideCatalogCache +
                ", checkBlankQueryStr=" + checkBlankQueryStr +
                ", checkBlankCatalog=" + checkBlankCatalog +
                ", checkBlankModel=" + checkBlankModel +
                ", checkBlankCollapse=" + checkBlankCollapse +
                ", fieldsStr='" + fieldsStr + '\'' +
                ", accurateFieldsStr='" + accurateFieldsStr + '\'' +
                ", longAccurateFieldsStr='" + longAccurateFieldsStr + '\'' +
                ", searchType='" + searchType + '\'' +
                ", channelId=" + channelId +
                ", accurateSearch=" + accurateSearch +
                ", openFilter=" + openFilter +
                ", scopingSearch=" + scopingSearch +
                ", similaritySearch=" + similaritySearch +
                "} " + super.toString();
    }
}
