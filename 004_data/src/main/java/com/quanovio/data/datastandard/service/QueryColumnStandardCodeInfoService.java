/*
 * Request/response HSF contract in group datagovernance whose single call maps a
 * QueryColumnStandardCodeInfoReqBO to a QueryColumnStandardCodeInfoRspBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询db-tree，字段-字段含义-关联关系
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryColumnStandardCodeInfoService {

    // The whole result is carried in the response object; when the call fails, ZTBusinessException
    // is thrown and no response is produced.
    QueryColumnStandardCodeInfoRspBO queryColumnStandardCodeInfo(QueryColumnStandardCodeInfoReqBO queryColumnStandardCodeInfoReqBO) throws ZTBusinessException;
}
