/*
 * Declares an edit call that takes the same AddUserReqBO request type as AddUserService.save,
 * published through TempServiceInfo for Dubbo invocation.
 */
package com.quanovio.data.api.user.service;

import com.quanovio.data.api.user.bo.AddUserReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface EditUserService {

    // Returns nothing; failures come back as ZTBusinessException.
    void edit(AddUserReqBO user) throws ZTBusinessException;
}
