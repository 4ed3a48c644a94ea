/*
 * Requests the Uccaut data for one material, identified by its numeric id. It carries a cap on how
 * many groups come back and a list of SeComSortBO sort rules.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeComSortBO;

import java.io.Serializable;
import java.util.List;

public class MaterialSearchUccautReqBO implements Serializable {

    /**
     * Fixed serialization version for this request type.
     */
    private static final long serialVersionUID = -6373164628990849562L;

    /**
     * 物料 id
     */
    private Long materialId;

    /**
     * 访问品控的页数大小,出现误差是因为品控有可能关联品控也有可能推荐品控，如果为2，表示最多返回两组品控（每组内部的品控数目不定）
     */
    private Integer maxUccautSize;

    /**
     * 排序规则列表
     */
    private List<SeComSortBO> comSortList;

    /**
     * materialId is a Long object and is null until set.
     */
    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    /**
     * Integer rather than int, so an unset cap is null and not 0.
     */
    public Integer getMaxUccautSize() {
        return maxUccautSize;
    }

    public void setMaxUccautSize(Integer maxUccautSize) {
        this.maxUccautSize = maxUccautSize;
    }

    /**
     * The sort rules are kept as the caller's list reference, in the caller's order, without
     * copying.
     */
    public List<SeComSortBO> getComSortList() {
        return comSortList;
    }

    public void setComSortList(List<SeComSortBO> comSortList) {
        this.comSortList = comSortList;
    }

    @Override
    public String toString() {
        return "MaterialSearchUccautReqBO{" +
                "materialId=" + materialId +
                ", maxUccautSize=" + maxUccautSize +
                ", comSortList=" + comSortList +
                '}';
    }
}
