package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 频用词表 search_frequent_used_words
 */
@Data
@NoArgsConstructor
public class SearchFrequentUsedWordsPO {

    /** 主键 */
    private Long id;
    /** 词条 */
    private String fWord;
    /** 类型id */
    private Long typeId;
    /** 状态 0-停用 1-启用 */
    private Integer fStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    public SearchFrequentUsedWordsPO(Long id, String fWord, Long typeId, Integer fStatus, Date createTime, Date updateTime) {
        this.id = id;
        this.fWord = fWord;
        this.typeId = typeId;
        this.fStatus = fStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public String getfWord() {
        return fWord;
    }

    public void setfWord(String fWord) {
        this.fWord = fWord;
    }

    public Integer getfStatus() {
        return fStatus;
    }

    public void setfStatus(Integer fStatus) {
        this.fStatus = fStatus;
    }
}
