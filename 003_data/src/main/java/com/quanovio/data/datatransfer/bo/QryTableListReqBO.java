/*
 * Request for the table list, where databaseUnid narrows the result to one data source.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询表列表
 */
@Data
public class QryTableListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private Long databaseUnid;    // 数据源主键,空时查无数据源的表
}
