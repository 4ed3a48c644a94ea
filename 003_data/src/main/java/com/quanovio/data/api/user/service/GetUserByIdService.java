/*
 * Declares a lookup from a Long id to a GetUserRspBO, published through TempServiceInfo for Dubbo
 * invocation.
 */
package com.quanovio.data.api.user.service;

import com.quanovio.data.api.user.bo.GetUserRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GetUserByIdService {

    GetUserRspBO getUserById(Long id);
}
