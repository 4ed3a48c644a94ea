package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 索引表 es_index
 */
@Data
@NoArgsConstructor
public class EsIndex {

    /** 索引英文名（主键） */
    private String indexSName;
    /** 索引中文名 */
    private String indexCName;
    /** 索引类型 */
    private Byte iType;
    /** 主题id */
    private Long themeId;
    /** 模型id */
    private Long mId;
    /** 描述（备注） */
    private String remark;
    /** 启停标识 0-启用 1-停用 */
    private Byte flag;
    /** 同步状态 */
    private Byte syncStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    public EsIndex(String indexSName, Byte syncStatus) {
        this.indexSName = indexSName;
        this.syncStatus = syncStatus;
    }

    // Accessors below keep the lowercase letter after get/set, as the callers spell them.
    public Byte getiType() {
        return iType;
    }

    public void setiType(Byte iType) {
        this.iType = iType;
    }

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }
}
