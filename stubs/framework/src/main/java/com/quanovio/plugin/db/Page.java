package com.quanovio.plugin.db;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework): the page a mapper statement is asked for. Passed as a statement argument,
 * {@link PaginationStatementHandlerInterceptor} limits the statement to the page and fills the totals.
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPages;

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo < 1 ? 1 : pageNo;
        this.pageSize = pageSize < 1 ? 10 : pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /** Sets the row count and from it the page count. */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        this.totalPages = (totalCount + pageSize - 1) / pageSize;
    }

    int getOffset() {
        return (pageNo - 1) * pageSize;
    }
}
