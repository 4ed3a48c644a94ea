/*
 * Carries frequent-word query and edit fields with paging. When a word moves to another category,
 * oldTypeName and newTypeName carry the category names before and after the move.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 频用词入参
 */
@Data
public class SearchFrequentUsedWordsReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 频用词 */
    private String fWord;

    /** 状态 */
    private Integer fStatus;

    /** 类目id */
    private Long typeId;

    /** 修改后类目名 */
    private String newTypeName;

    /** 修改前类目名 */
    private String oldTypeName;
}
