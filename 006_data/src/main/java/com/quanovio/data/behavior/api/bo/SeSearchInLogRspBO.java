/*
 * Result of recording a search log, returning the search and trace IDs as Long next to RspBaseBO's
 * content.
 */
package com.quanovio.data.behavior.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 搜索日志记录返回
 */
@Data
public class SeSearchInLogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 搜索ID */
    private Long searchId;
    /** 主单号 */
    private Long traceId;
}
