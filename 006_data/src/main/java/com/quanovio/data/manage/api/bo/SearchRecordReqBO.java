/*
 * Carries a search string and a JSON string of filters with paging. It also holds a total for the
 * records and a total for the pages.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 搜索记录入参
 */
@Data
public class SearchRecordReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 搜索词 */
    private String queryStr;

    /** 筛选条件(JSON) */
    private String queryFilterList;

    /** 结果总数 */
    private Integer recordsTotal;

    /** 总页数 */
    private Integer total;
}
