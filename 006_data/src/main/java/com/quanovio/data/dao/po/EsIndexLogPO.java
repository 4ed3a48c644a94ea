/*
 * Maps a row of es_index_log as a Lombok @Data bean, which generates accessors, equals, hashCode
 * and toString for its six fields. Besides the no-argument constructor, two constructors fill the
 * fields, and one of them leaves id null.
 */
package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 索引操作日志表 es_index_log
 */
@Data
@NoArgsConstructor
public class EsIndexLogPO {

    /** 主键 */
    private Long id;
    /** 索引英文名 */
    private String indexSName;
    /** 操作类型 */
    private Integer opType;
    /** 操作时间 */
    private Date opTime;
    /** 操作人id */
    private Long userId;
    /** 操作人名称 */
    private String username;

    /**
     * Sets every field but id, which stays null.
     */
    public EsIndexLogPO(String indexSName, Integer opType, Date opTime, Long userId, String username) {
        this.indexSName = indexSName;
        this.opType = opType;
        this.opTime = opTime;
        this.userId = userId;
        this.username = username;
    }

    /**
     * Sets all six fields, id included, in declaration order.
     */
    public EsIndexLogPO(Long id, String indexSName, Integer opType, Date opTime, Long userId, String username) {
        this.id = id;
        this.indexSName = indexSName;
        this.opType = opType;
        this.opTime = opTime;
        this.userId = userId;
        this.username = username;
    }
}
