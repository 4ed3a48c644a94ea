/*
 * Describes a paged material search. It inherits paging data from ReqPage and adds a query string,
 * a unit, three Boolean switches and four condition lists: must and must-not term lists of
 * SeTermsBO, and two range lists of SeShouldBO. Every switch is a Boolean object rather than a
 * primitive, so each can be null as well as true or false, and any default comes from the code
 * that reads it.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeShouldBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;
import com.quanovio.plugin.base.bo.ReqPage;

import java.io.Serializable;
import java.util.List;

/**
 * 分页物料查询 BO
 */
public class MaterialSearchReqBO extends ReqPage implements Serializable {
    /**
     * Fixed serialization version. Changing it makes previously serialized requests unreadable.
     */
    private static final long serialVersionUID = -3704578229271472174L;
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
     * Returns null when the flag was never set. Using the result directly in an if condition then
     * throws NullPointerException on unboxing.
     */
    public Boolean getMaterialNameFilter() {
        return materialNameFilter;
    }

    public void setMaterialNameFilter(Boolean materialNameFilter) {
        this.materialNameFilter = materialNameFilter;
    }

    /**
     * Same null case as getMaterialNameFilter: an unset unit filter comes back as null, not false.
     */
    public Boolean getUnitFilter() {
        return unitFilter;
    }

    public void setUnitFilter(Boolean unitFilter) {
        this.unitFilter = unitFilter;
    }

    /**
     * Also nullable. A request with accurateQuery left null is not marked as an exact query by
     * this class.
     */
    public Boolean getAccurateQuery() {
        return accurateQuery;
    }

    public void setAccurateQuery(Boolean accurateQuery) {
        this.accurateQuery = accurateQuery;
    }

    public List<SeTermsBO> getMustTermsList() {
        return mustTermsList;
    }

    /**
     * Stores the caller's list reference without copying. Clearing or editing that list afterwards
     * changes the request's must conditions.
     */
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

    /**
     * shouldList and shouldNotList are separate fields of the same type, so placing range
     * conditions in the wrong one still compiles.
     */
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
     * The output closes its own braces and then appends ReqPage's toString, giving text of the
     * form MaterialSearchReqBO{...} followed by the inherited part.
     */
    @Override
    public String toString() {
        return "MaterialSearchReqBO{" +
                "queryStr='" + queryStr + '\'' +
                ", materialNameFilter=" + materialNameFilter +
                ", unitFilter=" + unitFilter +
                "} " + super.toString();
    }
}
