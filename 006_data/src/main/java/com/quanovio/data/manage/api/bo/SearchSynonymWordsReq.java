package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 同义词入参
 */
@Data
public class SearchSynonymWordsReq extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 主词 */
    private String mainWord;

    /** 同义词(逗号分隔) */
    private String simWords;

    /** 类型 0-单向 1-双向 */
    private Integer type;

    /** 状态 */
    private Integer sStatus;

    /** 修改前同义词 */
    private String oldSimWords;

    /** 修改前类型 */
    private Integer oldType;

    /** 是否精确匹配 */
    private boolean flag;
}
