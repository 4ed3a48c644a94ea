package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 索引模板表 es_index_template
 */
@Data
public class EsIndexTemplate {

    /** 模板id */
    private Long tId;
    /** 模板名称 */
    private String tName;
    /** 模板类型（与索引类型对应） */
    private Byte tType;
    /** 模板状态 */
    private Byte tStatus;
    /** 索引配置 */
    private String indexConfig;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public Long gettId() {
        return tId;
    }

    public void settId(Long tId) {
        this.tId = tId;
    }

    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public Byte gettType() {
        return tType;
    }

    public void settType(Byte tType) {
        this.tType = tType;
    }

    public Byte gettStatus() {
        return tStatus;
    }

    public void settStatus(Byte tStatus) {
        this.tStatus = tStatus;
    }
}
