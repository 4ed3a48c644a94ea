/*
 * Declares the Dubbo contract for Ranger user operations, each returning a String.
 */
package com.quanovio.data.ranger.service;

import com.quanovio.data.ranger.bo.UserServiceBaseReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * ranger用户接口服务
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface UserServiceBaseService {

    // Only creation receives a request BO.
    String createUser(UserServiceBaseReqBO userServiceBaseReqBO);

    // This method and deleteXUser take no arguments, so the caller passes nothing in.
    String updateUser();

    String deleteXUser();

}
