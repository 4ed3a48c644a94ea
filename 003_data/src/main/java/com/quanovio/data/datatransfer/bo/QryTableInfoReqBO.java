/*
 * Request that identifies one table by databaseCode together with tableName, for the lookup
 * answered by QryTableInfoRspBO.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询(并登记)表及字段信息
 */
@Data
public class QryTableInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String databaseCode;    // 数据源编码
    private String tableName;    // 表名
}
