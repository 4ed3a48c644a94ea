/*
 * Holds one synonym rule: a main word with its synonyms, given both as a comma-separated string
 * and as a list, a direction type with its description, display text, a status and timestamps.
 * flag is a primitive boolean that defaults to false. failMsg explains why an import rejected the
 * rule.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 同义词
 */
@Data
public class SearchSynonymWordsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 主词 */
    private String mainWord;

    /** 同义词(逗号分隔) */
    private String simWords;

    /** 同义词列表 */
    private List<String> simWordList;

    /** 类型 0-单向 1-双向 */
    private Integer type;

    /** 类型描述 */
    private String typeDesc;

    /** 展示内容 */
    private String wordContent;

    /** 状态 */
    private Integer sStatus;

    /** 是否精确匹配 */
    private boolean flag;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 失败原因 */
    private String failMsg;
}
