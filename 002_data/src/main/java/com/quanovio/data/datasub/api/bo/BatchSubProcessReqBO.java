/*
 * Request holder, extending SwapReqInfoBO, for a list of mapping codes and a justDoIt string. It
 * keeps the default constructor, so both fields start null.
 */
package com.quanovio.data.datasub.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

public class BatchSubProcessReqBO extends SwapReqInfoBO {



    /**
     * The setter stores the caller's list reference and the getter returns it, so changes made
     * through either side show up in the other; null and empty lists are accepted here.
     */
    private List<Long> mappingCodeList;

    private String justDoIt;

    public List<Long> getMappingCodeList() {
        return mappingCodeList;
    }

    public void setMappingCodeList(List<Long> mappingCodeList) {
        this.mappingCodeList = mappingCodeList;
    }

    public String getJustDoIt() {
        return justDoIt;
    }

    public void setJustDoIt(String justDoIt) {
        this.justDoIt = justDoIt;
    }

    @Override
    public String toString() {
        return "BatchSubProcessReqBO{" +
                "mappingCodeList=" + mappingCodeList +
                ", justDoIt='" + justDoIt + '\'' +
                '}';
    }
}
