/*
 * Carries stop-word query and edit fields with paging. flag is a primitive boolean, so it is false
 * whenever it is not set.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 停用词入参
 */
@Data
public class SearchStopWordsReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 停用词 */
    private String stopWord;

    /** 状态 */
    private Integer sStatus;

    /** 是否精确匹配 */
    private boolean flag;
}
