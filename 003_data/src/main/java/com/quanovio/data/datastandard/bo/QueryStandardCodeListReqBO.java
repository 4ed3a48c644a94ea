/*
 * Identifies a standard by its type and code so that its code values can be listed.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询标准码值列表
 */
@Data
public class QueryStandardCodeListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String standardType;    // 标准类型
    private String paraType;    // 标准编码
}
