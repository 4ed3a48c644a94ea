/*
 * Serializable value object gathering the parts of a search request: the query string, a filter
 * list, a uId, and min and max sale prices held as Strings. It also holds must, must-not, should
 * and should-not clause lists, three field strings and four Boolean switches. Equality is the
 * Object default, by identity, because the class declares no equals or hashCode. Two instances
 * built from the same values are therefore not equal as map keys.
 */
package com.quanovio.data.searchengine.bo.cache;

import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeShouldBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;

import java.io.Serializable;
import java.util.List;

public class SearchReqKeyCacheBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1328884712862980142L;

    private String queryStr;

    private List<SeQueryFilterBO> queryFilterList;

    private String uId;

    /**
     * Prices are kept as Strings, so nothing here checks that they are numbers or that min is not
     * above max.
     */
    private String maxSalePrice;

    private String minSalePrice;

    private List<SeTermsBO> mustTermsList;

    private List<SeTermsBO> mustNotTermsList;

    private List<SeShouldBO> shouldList;

    private List<SeShouldBO> shouldNotList;

    /**
     * fieldsStr, accurateFieldsStr and longAccurateFieldsStr are single Strings with no parsing in
     * this class.
     */
    private String fieldsStr;

    private String accurateFieldsStr;

    private String longAccurateFieldsStr;

    //是否校验空集缓存的标识， DEFAULT：false
    private Boolean checkBlankCollapse = false;

    /**
     * accurateSearch, openFilter and scopingSearch have no initialiser and start null, unlike
     * checkBlankCollapse.
     */
    private Boolean accurateSearch;

    private Boolean openFilter;

    private Boolean scopingSearch;

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public List<SeQueryFilterBO> getQueryFilterList() {
        return queryFilterList;
    }

    public void setQueryFilterList(List<SeQueryFilterBO> queryFilterList) {
        this.queryFilterList = queryFilterList;
    }

    public String getuId() {
        return uId;
    }

    /**
     * Accessor names getuId and setuId keep the lower-case u of the field name.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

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

    /**
     * Returns the stored list itself, so adding or removing terms through it changes this object;
     * the other list getters behave the same way.
     */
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
     * Returns null only if null was passed to the setter or the full constructor, since the field
     * starts false.
     */
    public Boolean getCheckBlankCollapse() {
        return checkBlankCollapse;
    }

    public void setCheckBlankCollapse(Boolean checkBlankCollapse) {
        this.checkBlankCollapse = checkBlankCollapse;
    }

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

    /**
     * Leaves checkBlankCollapse false and every other field null.
     */
    public SearchReqKeyCacheBO() {
    }

    /**
     * Assigns every field from its argument in declared order, with no checks. Passing null for
     * checkBlankCollapse replaces its false default with null. Lists are stored as given, so later
     * changes to a caller's list show up here.
     */
    public SearchReqKeyCacheBO(String queryStr, List<SeQueryFilterBO> queryFilterList, String uId, String maxSalePrice, String minSalePrice, List<SeTermsBO> mustTermsList, List<SeTermsBO> mustNotTermsList, List<SeShouldBO> shouldList, List<SeShouldBO> shouldNotList, String fieldsStr, String accurateFieldsStr, String longAccurateFieldsStr, Boolean checkBlankCollapse, Boolean accurateSearch, Boolean openFilter, Boolean scopingSearch) {
        this.queryStr = queryStr;
        this.queryFilterList = queryFilterList;
        this.uId = uId;
        this.maxSalePrice = maxSalePrice;
        this.minSalePrice = minSalePrice;
        this.mustTermsList = mustTermsList;
        this.mustNotTermsList = mustNotTermsList;
        this.shouldList = shouldList;
        this.shouldNotList = shouldNotList;
        this.fieldsStr = fieldsStr;
        this.accurateFieldsStr = accurateFieldsStr;
        this.longAccurateFieldsStr = longAccurateFieldsStr;
        this.checkBlankCollapse = checkBlankCollapse;
        this.accurateSearch = accurateSearch;
        this.openFilter = openFilter;
        this.scopingSearch = scopingSearch;
    }

    @Override
    public String toString() {
        // Quotes String fields, prints lists through their elements' toString and prints Booleans
        // bare.
        return "SearchReqKeyCacheBO{" +
                "queryStr='" + queryStr + '\'' +
                ", queryFilterList=" + queryFilterList +
                ", uId='" + uId + '\'' +
                ", maxSalePrice='" + maxSalePrice + '\'' +
                ", minSalePrice='" + minSalePrice + '\'' +
                ", mustTermsList=" + mustTermsList +
                ", mustNotTermsList=" + mustNotTermsList +
                ", shouldList=" + shouldList +
                ", shouldNotList=" + shouldNotList +
                ", fieldsStr='" + fieldsStr + '\'' +
                ", accurateFieldsStr='" + accurateFieldsStr + '\'' +
                ", longAccurateFieldsStr='" + longAccurateFieldsStr + '\'' +
                ", checkBlankCollapse=" + checkBlankCollapse +
                ", accurateSearch=" + accurateSearch +
                ", openFilter=" + openFilter +
                ", scopingSearch=" + scopingSearch +
                '}';
    }
}
