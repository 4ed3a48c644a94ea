/*
 * Pages through search optimisation records, filtered by a fuzzy match on the search text.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 优化记录查询入参
 */
@Data
public class QryOptimizeRecordReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 搜索词(模糊匹配) */
    private String queryStr;
}
