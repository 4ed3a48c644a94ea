/*
 * Request paging: page 1, size 10 unless set.
 */
package com.quanovio.plugin.base.bo;

/**
 * Stand-in (stubs/framework) for the platform's paged request base.
 */
public class ReqPage extends ReqInfo {

    private static final long serialVersionUID = 1L;

    private int pageNo = 1;
    private int pageSize = 10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
