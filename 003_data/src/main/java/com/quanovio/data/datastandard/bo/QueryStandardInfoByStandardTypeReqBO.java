/*
 * Looks up standards by standard type together with a standard name.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 按标准类型查询标准
 */
@Data
public class QueryStandardInfoByStandardTypeReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String standardType;    // 标准类型
    private String paraTypeName;    // 标准名称
}
