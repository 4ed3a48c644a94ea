/*
 * HSF service contract taking the same SwapLinkdbReqBO as getDbTable and returning the same
 * TableInfoListBO shape, with ZTBusinessException declared for failures.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 通过关系型数据库编码返回表信息
 * SwapInsertTableColInfoService.insertTableColInfo
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapInsertTableColInfoService {

    TableInfoListBO insertTableColInfo(SwapLinkdbReqBO swapLinkdbReqBO)throws ZTBusinessException;
}
