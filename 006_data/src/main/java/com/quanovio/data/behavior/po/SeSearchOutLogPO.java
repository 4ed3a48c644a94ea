/*
 * Stored row of search log output: Long trace and search IDs, creation time, page number and size,
 * record and page totals as Strings, and the whole search result in one String.
 */
package com.quanovio.data.behavior.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 搜索日志出参表
 */
@Data
public class SeSearchOutLogPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主单号 */
    private Long traceId;
    /** 搜索ID */
    private Long searchId;
    /** 创建时间 */
    private Date createTime;
    /** 页码 */
    private String pageNo;
    /** 每页数 */
    private String pageSize;
    /** 总条数 */
    private String recordsTotal;
    /** 总页数 */
    private String total;
    /** 搜索结果 */
    private String result;
}
