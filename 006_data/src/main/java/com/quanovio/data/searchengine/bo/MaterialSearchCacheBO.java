/*
 * Bundles a list of MaterialBO hits with a map from string keys to integers as one Serializable
 * object. These are the same two types as MaterialSearchRspBO's materialList and correlationMap,
 * without that class's page counts or page number.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MaterialSearchCacheBO implements Serializable {

    private static final long serialVersionUID = 8199387649804032581L;

    private List<MaterialBO> materialList;

    private Map<String, Integer> correlationMap;

    public List<MaterialBO> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialBO> materialList) {
        this.materialList = materialList;
    }

    public Map<String, Integer> getCorrelationMap() {
        return correlationMap;
    }

    public void setCorrelationMap(Map<String, Integer> correlationMap) {
        this.correlationMap = correlationMap;
    }

    /**
     * Explicit no-argument constructor, needed because declaring the two-argument constructor
     * removes Java's implicit one. Both fields start null.
     */
    public MaterialSearchCacheBO() {

    }

    /**
     * Both references are stored as given, with no copy or null check, so either field may end up
     * null.
     */
    public MaterialSearchCacheBO(List<MaterialBO> materialList, Map<String, Integer> correlationMap) {
        this.materialList = materialList;
        this.correlationMap = correlationMap;
    }

    @Override
    public String toString() {
        return "MaterialSearchCacheBO{" +
                "materialList=" + materialList +
                ", correlationMap=" + correlationMap +
                '}';
    }
}
