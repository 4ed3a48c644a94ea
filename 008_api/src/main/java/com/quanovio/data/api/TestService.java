/*
 * Declares a Spring Cloud OpenFeign client for the "smart-test" service, whose one method posts a
 * ReqBo as the request body and reads the reply as RepBo.
 */
package com.quanovio.data.api;

import com.quanovio.data.api.bo.RepBo;
import com.quanovio.data.api.bo.ReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "1.0.0",group = "smart-test-zc",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "smart-test",path = "smart-test-zc/1.0.0/com.quanovio.data.api.TestService")
public interface TestService {
    // The path is relative, so calls go to the client path followed by /getRealName.
    @PostMapping("getRealName")
    RepBo getRealName(@RequestBody ReqBo reqBo);
}
