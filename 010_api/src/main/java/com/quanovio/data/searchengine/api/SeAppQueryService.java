/*
 * Declares the remote contract of the search service as a Spring Cloud OpenFeign client. A caller
 * injects this interface and calls search with a request object, which is sent as the body of an
 * HTTP POST. The reply is read back as the response object.
 */
package com.quanovio.data.searchengine.api;

import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeAppSearchRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Resolves to path
 * smart-ai-search/1.0.0/com.quanovio.data.searchengine.api.SeAppQueryService/search, so renaming
 * the package or version changes the URL.
 */
@FeignClient(name = "smart-ai-search", path = "smart-ai-search/1.0.0/com.quanovio.data.searchengine.api.SeAppQueryService")
@TempServiceInfo(version = "1.0.0", group = "smart-ai-search", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface SeAppQueryService {
    // Relative to the class-level path. Using POST lets the full request object, with its nested
    // lists, travel in the body rather than as query parameters.
    @PostMapping("search")
    SeAppSearchRspBO search(@RequestBody SeAppSearchReqBO bo);
}
