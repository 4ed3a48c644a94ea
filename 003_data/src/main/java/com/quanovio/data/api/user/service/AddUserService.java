/*
 * Declares a save call that takes an AddUserReqBO and returns nothing, published through
 * TempServiceInfo with Dubbo as its only invoke type.
 */
package com.quanovio.data.api.user.service;

import com.quanovio.data.api.user.bo.AddUserReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface AddUserService {

    // Failures reach the caller as ZTBusinessException.
    void save(AddUserReqBO user) throws ZTBusinessException;
}
