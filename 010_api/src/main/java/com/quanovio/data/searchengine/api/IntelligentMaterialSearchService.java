/*
 * Declares a Feign client that posts a material-search request as a JSON body to the
 * "smart-ai-search" service and maps the reply to a response object. The POST path is the
 * class-level request mapping followed by "search", so calls go to
 * ".../IntelligentMaterialSearchService/search".
 */
package com.quanovio.data.searchengine.api;

import com.quanovio.data.searchengine.api.bo.SeMaterialSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeMaterialSearchRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version strings repeat the first two segments of the request mapping path below,
 * but they are separate literals, so editing one does not change the other.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "smart-data-search-group",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(value = "smart-ai-search")
@RequestMapping("smart-data-search-group/1.0.0/com.quanovio.data.searchengine.api.IntelligentMaterialSearchService")
public interface IntelligentMaterialSearchService {

    /**
     * <p>描述: 素材搜索</p>
     */
    @PostMapping("search")
    SeMaterialSearchRspBO search(@RequestBody SeMaterialSearchReqBO request);
}
