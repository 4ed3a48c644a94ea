package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.QueryDeptNameInfoListReqBO;
import com.quanovio.data.base.bo.QueryDeptNameInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 稽核-主题域表查询筛选部门列表
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryDeptNameInfoListService {

    /**
     * 稽核-主题域表查询筛选部门列表
     */
    public QueryDeptNameInfoListRspBO queryDeptNameInfoList(QueryDeptNameInfoListReqBO queryDeptNameInfoListReqBO) throws ZTBusinessException;
}
