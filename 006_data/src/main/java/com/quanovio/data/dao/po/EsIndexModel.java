package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 索引模型表 es_index_model
 */
@Data
public class EsIndexModel {

    /** 模型id */
    private Long mId;
    /** 模型名称（数据表名） */
    private String mName;
    /** 模型类型 0-SKU 1-物料 */
    private Byte mType;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public Byte getmType() {
        return mType;
    }

    public void setmType(Byte mType) {
        this.mType = mType;
    }
}
