/*
 * Product query request that extends SwapReqPageBO with a user id, a product name, a sort field, a
 * time-order value and an rId. Its accessors store and return values unchanged.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

public class ProductRecReqBO extends SwapReqPageBO{
    private String uId;
    private String pName;
    private String sortField;
    private Integer timeOrder;
    private String rId;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public Integer getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(Integer timeOrder) {
        this.timeOrder = timeOrder;
    }

    /**
     * Spelled getrId so that JavaBeans naming exposes property rId, like getuId and getpName.
     */
    public String getrId() {
        return rId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    @Override
    public String toString() {
        // Only this class's five fields are printed; nothing inherited from SwapReqPageBO appears
        // in the output.
        return "ProductRecReqBO{" +
                "uId='" + uId + '\'' +
                ", pName='" + pName + '\'' +
                ", sortField='" + sortField + '\'' +
                ", timeOrder=" + timeOrder +
                ", rId='" + rId + '\'' +
                '}';
    }
}
