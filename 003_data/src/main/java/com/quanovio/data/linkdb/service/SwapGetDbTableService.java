/*
 * Declares a Dubbo service contract that takes a SwapLinkdbReqBO and returns the table information
 * of a linked database as a TableInfoListBO.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 交换区数据库连接，表格信息保存
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapGetDbTableService {

    /**
     * Takes the same request type as insertTableColInfo and returns the same result type; failures
     * are declared through ZTBusinessException.
     */
    TableInfoListBO getDbTable(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
