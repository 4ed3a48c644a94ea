/*
 * Declares the remote contract for fetching a list of published tasks: one call takes a request
 * object, returns a response object, and signals business failures through ZTBusinessException.
 */
package com.quanovio.data.taskpublish;

import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListReqBO;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryTaskPublishListService {

    /**
     * 功能描述:查询任务列表
     */
    SwapQryTaskPublishListRspBO qryTaskPublishList(SwapQryTaskPublishListReqBO swapQryTaskPublishListReqBO)throws ZTBusinessException;

}
