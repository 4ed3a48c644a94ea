package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.QueryCleanTableNameReqBO;
import com.quanovio.data.base.bo.QueryCleanTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 稽核-根据主题域表获取清洗任务
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanTableNameService {


    /**
     * 根据主题域表获取清洗任务
     */
    public QueryCleanTableNameRspBO queryCleanTableName(QueryCleanTableNameReqBO reqBO) throws ZTBusinessException;

}
