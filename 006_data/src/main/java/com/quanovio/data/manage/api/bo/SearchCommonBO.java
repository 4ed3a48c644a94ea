/*
 * Holds a main word with its rewrite words in two forms. reName is one comma-separated string, and
 * commWordList holds SearchCommonReNameBO entries with status and weight. wordContent is the
 * display text that joins the main word to its rewrites.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 改写词
 */
@Data
public class SearchCommonBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主词id */
    private Long wId;

    /** 主词 */
    private String wName;

    /** 状态 */
    private Integer wStatus;

    /** 改写词(逗号分隔) */
    private String reName;

    /** 展示内容 主词=>改写词 */
    private String wordContent;

    /** 改写词列表 */
    private List<SearchCommonReNameBO> commWordList;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
