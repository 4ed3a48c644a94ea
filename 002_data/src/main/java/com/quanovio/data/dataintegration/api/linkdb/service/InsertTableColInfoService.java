/*
 * Declares the contract for storing table column information: insertTableColInfo takes the
 * request, its TableBO list and the database type, code and request date, and returns a
 * TableInfoListBO or throws ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.linkdb.service;

import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.dataintegration.api.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.dataintegration.api.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.Map;

/**
 * 向表格中插入表字段信息
 *
 */
public interface InsertTableColInfoService {

    TableInfoListBO insertTableColInfo(SwapLinkdbReqBO swapLinkdbReqBO, List<TableBO> tableBOList, String databaseType, String databaseCode, String requestDate) throws ZTBusinessException;

    void createColumnTableForKF(List<TableBO> tableBOList, String databaseCode);

    Map<String, String> getTypeMap(String databaseCode);
}
