/*
 * Declares a query that takes a QueryUserReqBO and returns an RspPage of QueryUserRspBO rows,
 * published for Dubbo invocation.
 */
package com.quanovio.data.api.user.service;

import com.quanovio.data.api.user.bo.QueryUserReqBO;
import com.quanovio.data.api.user.bo.QueryUserRspBO;
import com.quanovio.plugin.base.bo.RspPage;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询用户信息
 */
@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryUserListService {

    // Declares no checked exception.
    RspPage<QueryUserRspBO> selectRoleInfo(QueryUserReqBO queryUserReqBO);

}
