package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 解析词类型表 search_analytic_words_type
 */
@Data
public class SearchAnalyticWordsType {

    /** 索引字段（主键） */
    private String indexField;
    /** 类型名称 */
    private String tName;
    /** 状态 0-停用 1-启用 */
    private Integer tStatus;
    /** 排序 */
    private Integer order;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public Integer gettStatus() {
        return tStatus;
    }

    public void settStatus(Integer tStatus) {
        this.tStatus = tStatus;
    }
}
