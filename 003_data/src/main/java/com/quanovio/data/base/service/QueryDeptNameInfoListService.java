package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.QueryDeptNameInfoListReqBO;
import com.quanovio.data.base.bo.QueryDeptNameInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询部门信息接口
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDeptNameInfoListService {

    /**
     * 查询部门信息接口
     */
    QueryDeptNameInfoListRspBO queryDeptNameInfoList(QueryDeptNameInfoListReqBO qryModelInfoReqBO) throws ZTBusinessException;
}
