package com.quanovio.data.searchengine.api;

import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeAppSearchRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 智能搜索服务（实现类在 search-engine-group/1.0.0/{本接口全名}/smartSearch 下暴露）
 */
@TempServiceInfo(version = "1.0.0", group = "search-engine-group", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface SmartSeAppQueryService {

    /**
     * 搜索
     */
    SeAppSearchRspBO smartSearch(SeAppSearchReqBO seAppSearchReqBO);
}
