/*
 * Adds paging to the caller fields of SwapReqInfoBO, defaulting to page 1 with 10 rows; equality
 * also compares the inherited fields.
 */
package com.quanovio.data.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 交换区 分页请求公共信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SwapReqPageBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 页码 */
    private int pageNo = 1;
    /** 每页条数 */
    private int pageSize = 10;
}
