/*
 * Stored row of add-to-cart log output; unlike in SeAddPurchaseOutLogBO, traceId and searchId are
 * Long here, so values copied from that BO need converting from String.
 */
package com.quanovio.data.behavior.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 加购日志出参表
 */
@Data
public class SeAddPurchaseOutLogPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 加购ID */
    private Long addId;
    /** 主单号 */
    private Long traceId;
    /** 搜索ID */
    private Long searchId;
    /** 创建时间 */
    private Date createTime;
    /** 加购成功标识 */
    private String tipSuccesFlag;
    /** 加购单品信息 */
    private String skuIdMap;
}
