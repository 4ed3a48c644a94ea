/*
 * Carries main-word query fields with paging. The rewrite list arrives as a single JSON array
 * string, not as the typed list that SearchCommonBO holds.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 改写词入参
 */
@Data
public class SearchCommonReq extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 主词id */
    private Long wId;

    /** 主词 */
    private String wName;

    /** 状态 */
    private Integer wStatus;

    /** 改写词列表(JSON数组) */
    private String commWordList;
}
