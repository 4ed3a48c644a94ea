/*
 * Returns one page of material results on top of SeRspBaseBO. It holds the total hit count, the
 * page count, the current page number, the list of MaterialBO hits, and the string-to-integer map
 * its field comment calls the correlation-range map.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeRspBaseBO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MaterialSearchRspBO extends SeRspBaseBO implements Serializable {

    /**
     * Fixed serialization version for this response type.
     */
    private static final long serialVersionUID = -4155941401280892431L;

    /**
     * 命中条数
     */
    private int recordsTotal;

    /**
     * 总页数
     */
    private int total;

    /**
     * 当前页数
     */
    private int pageNo;

    /**
     * 查询结果
     */
    private List<MaterialBO> materialList;

    /**
     * 相关度区间Map
     */
    private Map<String,Integer> correlationMap;

    /**
     * The three counters are primitive ints, so an unset response reports 0 records, 0 pages and
     * page 0 rather than null.
     */
    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    /**
     * total holds the page count, which differs from recordsTotal, the number of matching records.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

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
     * Appends SeRspBaseBO's toString after the closing brace, so inherited fields print after this
     * class's own.
     */
    @Override
    public String toString() {
        return "MaterialSearchRspBO{" +
                "recordsTotal=" + recordsTotal +
                ", total=" + total +
                ", pageNo=" + pageNo +
                ", materialList=" + materialList +
                ", correlationMap=" + correlationMap +
                "} " + super.toString();
    }


}
