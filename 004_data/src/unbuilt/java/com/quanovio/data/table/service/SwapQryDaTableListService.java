/*
 * Service contract with one method that takes a SwapQryDaTableListReqBO and returns a
 * SwapQryDaTableListRspBO. It carries the same version, group and HSF invoke-type metadata as the
 * other services here.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryDaTableListReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询数据库表列表
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryDaTableListService {

  // The response type carries the result, and ZTBusinessException signals failure.
  SwapQryDaTableListRspBO qryDaTableList(SwapQryDaTableListReqBO reqBO) throws ZTBusinessException;
}
