/*
 * Maps a row of search_ext_catalog_record, an external category keyed by its string id, as a
 * Lombok @Data bean with a no-argument constructor and one that takes every field.
 */
package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 外部类目表 search_ext_catalog_record
 */
@Data
@NoArgsConstructor
public class SearchExtCatalogRecordPO {

    /** 外部类目id（主键） */
    private String extCId;
    /** 外部类目名称 */
    private String extCName;
    /** 描述 */
    private String extCDesc;
    /** 类目层级 */
    private Integer extCLevel;
    /** 父级类目id */
    private String extPCId;
    /** 状态 */
    private Integer extCStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    /**
     * Arguments follow field order, with both timestamps last; none is checked, so nulls are
     * stored as given.
     */
    public SearchExtCatalogRecordPO(String extCId, String extCName, String extCDesc, Integer extCLevel, String extPCId, Integer extCStatus, Date createTime, Date updateTime) {
        this.extCId = extCId;
        this.extCName = extCName;
        this.extCDesc = extCDesc;
        this.extCLevel = extCLevel;
        this.extPCId = extPCId;
        this.extCStatus = extCStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
