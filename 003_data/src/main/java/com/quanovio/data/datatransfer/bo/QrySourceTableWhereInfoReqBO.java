/*
 * Request that selects, by mappingCode, the source table whose join and filter settings are
 * wanted.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询来源表条件信息
 */
@Data
public class QrySourceTableWhereInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private Long mappingCode;    // 映射编码
}
