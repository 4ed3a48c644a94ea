/*
 * Result of recording a collection log, returning the collection, search and trace IDs as Long
 * next to what RspBaseBO carries.
 */
package com.quanovio.data.behavior.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 收藏日志记录返回
 */
@Data
public class SeCollectionInLogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 收藏ID */
    private Long collectionId;
    /** 搜索ID */
    private Long searchId;
    /** 主单号 */
    private Long traceId;
}
