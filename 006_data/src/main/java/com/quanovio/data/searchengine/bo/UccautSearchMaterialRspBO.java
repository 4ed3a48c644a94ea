/*
 * Response holding a SeQuerySkuBO, one linked MaterialBO and a list of recommended MaterialBO
 * entries, on top of whatever RspBO carries. All three fields start null until set.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;

import java.io.Serializable;
import java.util.List;

public class UccautSearchMaterialRspBO extends RspBO implements Serializable {

    private SeQuerySkuBO skuBO;

    private MaterialBO linkMaterial;

    private List<MaterialBO> recommendMaterialList;

    public SeQuerySkuBO getSkuBO() {
        return skuBO;
    }

    public void setSkuBO(SeQuerySkuBO skuBO) {
        this.skuBO = skuBO;
    }

    public MaterialBO getLinkMaterial() {
        return linkMaterial;
    }

    public void setLinkMaterial(MaterialBO linkMaterial) {
        this.linkMaterial = linkMaterial;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<MaterialBO> getRecommendMaterialList() {
        return recommendMaterialList;
    }

    public void setRecommendMaterialList(List<MaterialBO> recommendMaterialList) {
        this.recommendMaterialList = recommendMaterialList;
    }

    @Override
    public String toString() {
        // Appends super.toString() after the closing brace, so the RspBO part prints after this
        // class's own fields.
        return "UccautSeaarchMaterialRspBO{" +
                "skuBO=" + skuBO +
                ", linkMaterial=" + linkMaterial +
                ", recommendMaterialList=" + recommendMaterialList +
                "} " + super.toString();
    }
}
