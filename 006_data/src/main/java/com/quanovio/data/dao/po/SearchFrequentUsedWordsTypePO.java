/*
 * Maps a row of search_frequent_used_words_type as a Lombok @Data bean with a no-argument
 * constructor and one that fills seven of its eight fields. Lombok skips an accessor when a method
 * of the same name already exists, ignoring case, so the hand-written gettName-style methods take
 * the place of getTName-style ones for those four fields.
 */
package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 频用词类型表 search_frequent_used_words_type
 */
@Data
@NoArgsConstructor
public class SearchFrequentUsedWordsTypePO {

    /** 主键 */
    private Long typeId;
    /** 类型名称 */
    private String tName;
    /** 索引字段 */
    private String indexField;
    /** 状态 0-停用 1-启用 */
    private Integer tStatus;
    /** 权重 */
    private Float tWeight;
    /** 索引类型 */
    private Integer tIndexType;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    /**
     * Takes tWeight last, out of field order, and leaves tIndexType null; that field is set
     * afterwards through settIndexType.
     */
    public SearchFrequentUsedWordsTypePO(Long typeId, String tName, String indexField, Integer tStatus, Date createTime, Date updateTime, Float tWeight) {
        this.typeId = typeId;
        this.tName = tName;
        this.indexField = indexField;
        this.tStatus = tStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.tWeight = tWeight;
    }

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

    public Float gettWeight() {
        return tWeight;
    }

    public void settWeight(Float tWeight) {
        this.tWeight = tWeight;
    }

    public Integer gettIndexType() {
        return tIndexType;
    }

    public void settIndexType(Integer tIndexType) {
        this.tIndexType = tIndexType;
    }
}
