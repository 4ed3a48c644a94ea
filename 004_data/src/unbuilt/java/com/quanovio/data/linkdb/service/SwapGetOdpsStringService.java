/*
 * HSF service contract that turns a SwapLinkdbReqBO into a GetOdpsSqlListBO of create-table
 * statements; the parameter is named databaseCode but receives the whole request object.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.GetOdpsSqlListBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 通过表信息获取ODPS建表语句
 * SwapGetOdpsStringService.createOdpsTable
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapGetOdpsStringService {


    GetOdpsSqlListBO createOdpsTable(SwapLinkdbReqBO databaseCode)throws ZTBusinessException;

}
