package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 同义词表 search_synonym_words
 */
@Data
public class SearchSynonymWords {

    /** 主键 */
    private Long id;
    /** 主词 */
    private String mainWord;
    /** 同义词（逗号分隔） */
    private String simWords;
    /** 类型 0-单向 1-双向 */
    private Integer type;
    /** 状态 0-停用 1-启用 */
    private Integer sStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public Integer getsStatus() {
        return sStatus;
    }

    public void setsStatus(Integer sStatus) {
        this.sStatus = sStatus;
    }
}
