/*
 * Holds the MaterialBO that was looked up and two result groups, linked and recommended. Each
 * group is a list of SeQueryFilterBO plus a list of SeQuerySkuBO, and it builds on RspBO for the
 * remaining response fields. All five fields are independent references that the setters replace
 * one at a time.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;

import java.io.Serializable;
import java.util.List;

public class MaterialSearchUccautRspBO extends RspBO implements Serializable {
    private MaterialBO materialBO;
    private List<SeQueryFilterBO> linkFilterList;
    private List<SeQuerySkuBO> linkUccautList;
    private List<SeQueryFilterBO> recommendFilterList;
    private List<SeQuerySkuBO> recommendUccautList;

    public MaterialBO getMaterialBO() {
        return materialBO;
    }

    public void setMaterialBO(MaterialBO materialBO) {
        this.materialBO = materialBO;
    }

    /**
     * The link and recommend lists are separate fields. Setting one group leaves the other
     * untouched, and either may stay null.
     */
    public List<SeQueryFilterBO> getLinkFilterList() {
        return linkFilterList;
    }

    public void setLinkFilterList(List<SeQueryFilterBO> linkFilterList) {
        this.linkFilterList = linkFilterList;
    }

    public List<SeQuerySkuBO> getLinkUccautList() {
        return linkUccautList;
    }

    /**
     * Stores the given SKU list reference as is, without a copy or null check.
     */
    public void setLinkUccautList(List<SeQuerySkuBO> linkUccautList) {
        this.linkUccautList = linkUccautList;
    }

    public List<SeQueryFilterBO> getRecommendFilterList() {
        return recommendFilterList;
    }

    public void setRecommendFilterList(List<SeQueryFilterBO> recommendFilterList) {
        this.recommendFilterList = recommendFilterList;
    }

    public List<SeQuerySkuBO> getRecommendUccautList() {
        return recommendUccautList;
    }

    public void setRecommendUccautList(List<SeQuerySkuBO> recommendUccautList) {
        this.recommendUccautList = recommendUccautList;
    }

    /**
     * Embeds the full MaterialBO toString and each list's element output, then appends RspBO's
     * toString, so one call can print a large amount of text.
     */
    @Override
    public String toString() {
        return "MaterialSearchUccautRspBO{" +
                "materialBO=" + materialBO +
                ", linkFilterList=" + linkFilterList +
                ", linkUccautList=" + linkUccautList +
                ", recommendFilterList=" + recommendFilterList +
                ", recommendUccautList=" + recommendUccautList +
                "} " + super.toString();
    }


}
