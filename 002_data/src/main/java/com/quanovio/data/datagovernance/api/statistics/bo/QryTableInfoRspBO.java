/*
 * Types the inherited RspPage response with TableInfoBO rows, declaring no fields of its own.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 描述：获取表信息详细信息响应BO
 */
@Data
public class QryTableInfoRspBO extends RspPage<TableInfoBO> {
    private static final long serialVersionUID = 2332602282154764298L;
}
