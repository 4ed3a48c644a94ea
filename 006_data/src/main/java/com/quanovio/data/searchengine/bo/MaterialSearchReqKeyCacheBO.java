/*
 * Holds the same nine query criteria as MaterialSearchReqBO: the query string, unit, three Boolean
 * switches and four condition lists. It does not extend ReqPage, so it carries no paging data. Two
 * requests that differ only in page settings therefore yield instances with identical field
 * values. Callers can build it in one step through the nine-argument constructor or through the
 * setters, and toString prints all nine fields.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeShouldBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;

import java.io.Serializable;
import java.util.List;

public class MaterialSearchReqKeyCacheBO implements Serializable {
    /**
     * Fixed serialization version. Changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2239223589682762138L;

    /**
     * 查询字符串
     */
    private String queryStr;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 是否需要进行相似度过滤
     */
    private Boolean materialNameFilter;

    /**
     * 是否需要进行单位过滤
     */
    private Boolean unitFilter;

    /**
     * 是否精确查询（如果是精确查询：materialNameFilter,unitFilter 均不进行相关过滤）
     */
    private Boolean accurateQuery;

    /**
     * 必须条件
     */
    private List<SeTermsBO> mustTermsList;

    /**
     * 必须不条件
     */
    private List<SeTermsBO> mustNotTermsList;

    /**
     * 大于条件（区间查询）
     */
    private List<SeShouldBO> shouldList;

    /**
     * 小于条件（区间查询）
     */
    private List<SeShouldBO> shouldNotList;

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Nullable Boolean, as in the request class. An unset flag is null rather than false.
     */
    public Boolean getMaterialNameFilter() {
        return materialNameFilter;
    }

    public void setMaterialNameFilter(Boolean materialNameFilter) {
        this.materialNameFilter = materialNameFilter;
    }

    public Boolean getUnitFilter() {
        return unitFilter;
    }

    public void setUnitFilter(Boolean unitFilter) {
        this.unitFilter = unitFilter;
    }

    public Boolean getAccurateQuery() {
        return accurateQuery;
    }

    public void setAccurateQuery(Boolean accurateQuery) {
        this.accurateQuery = accurateQuery;
    }

    /**
     * Returns the stored list reference itself. A caller that edits it changes this object's
     * contents too.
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

    /**
     * Declared because the nine-argument constructor removes Java's implicit default one. All
     * fields start null.
     */
    public MaterialSearchReqKeyCacheBO() {

    }

    /**
     * Parameter order is queryStr, unit, materialNameFilter, unitFilter, accurateQuery, then the
     * must, must-not, should and should-not lists. The three Booleans share one type and the lists
     * come in same-typed pairs, so swapping neighbours compiles silently. For example, passing the
     * must-not terms first stores them as must conditions.
     */
    public MaterialSearchReqKeyCacheBO(String queryStr, String unit, Boolean materialNameFilter, Boolean unitFilter, Boolean accurateQuery, List<SeTermsBO> mustTermsList, List<SeTermsBO> mustNotTermsList, List<SeShouldBO> shouldList, List<SeShouldBO> shouldNotList) {
        this.queryStr = queryStr;
        this.unit = unit;
        this.materialNameFilter = materialNameFilter;
        this.unitFilter = unitFilter;
        this.accurateQuery = accurateQuery;
        this.mustTermsList = mustTermsList;
        this.mustNotTermsList = mustNotTermsList;
        this.shouldList = shouldList;
        this.shouldNotList = shouldNotList;
    }

    /**
     * Unlike MaterialSearchReqBO's toString, this prints every field, including the unit,
     * accurateQuery and all four lists through their element toString.
     */
    @Override
    public String toString() {
        return "MaterialSearchReqKeyCacheBO{" +
                "queryStr='" + queryStr + '\'' +
                ", unit='" + unit + '\'' +
                ", materialNameFilter=" + materialNameFilter +
                ", unitFilter=" + unitFilter +
                ", accurateQuery=" + accurateQuery +
                ", mustTermsList=" + mustTermsList +
                ", mustNotTermsList=" + mustNotTermsList +
                ", shouldList=" + shouldList +
                ", shouldNotList=" + shouldNotList +
                '}';
    }
}
