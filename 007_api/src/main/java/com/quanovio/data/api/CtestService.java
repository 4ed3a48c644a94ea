/*
 * Declares a Spring Cloud OpenFeign client with one POST call that sends a CReqBo as the request
 * body to the "smart-ctest" service and reads the reply as CRepBo.
 */
package com.quanovio.data.api;

import com.quanovio.data.api.bo.CRepBo;
import com.quanovio.data.api.bo.CReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class-level RequestMapping prefix is combined with each method path, so getRealName posts to
 * smart-test-zc/1.0.0/com.quanovio.data.api.CtestService/getRealName.
 */
@FeignClient("smart-ctest")
@TempServiceInfo(version = "1.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud},
        group = "smart-test-zc")
@RequestMapping("smart-test-zc/1.0.0/com.quanovio.data.api.CtestService")
public interface CtestService {

    // The request object is serialized into the POST body.
    @PostMapping("getRealName")
    CRepBo getRealName(@RequestBody CReqBo request);

}
