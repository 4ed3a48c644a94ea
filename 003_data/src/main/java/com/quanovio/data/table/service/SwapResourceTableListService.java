/*
 * Remote service contract, exposed over Dubbo in the data-governance-service group, for listing
 * logical resource tables.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapResourceTableListReqBO;
import com.quanovio.data.table.bo.SwapResourceTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述：逻辑表查询——科目表与标签的区别只有主题库类型，
 * 默认无特殊说明的情况下都按照科目表的关系处理
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapResourceTableListService {
    // Returns the table list for the request; failures surface as ZTBusinessException.
    SwapResourceTableListRspBO resourceTableList(SwapResourceTableListReqBO reqBO) throws ZTBusinessException;
}
