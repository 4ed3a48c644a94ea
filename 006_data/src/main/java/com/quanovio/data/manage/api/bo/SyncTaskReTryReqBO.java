package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 同步任务重试入参
 */
@Data
public class SyncTaskReTryReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 索引英文名 */
    private String indexSName;

    /** 索引类型 */
    private Byte iType;

    /** 模型id */
    private Long mId;

    /** 应用id */
    private String appId;

    /** 公共标识 */
    private Integer comFlag;

    // The accessors keep the lowercase prefix (getiType, getmId), as the callers name them.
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
