/*
 * Declares a no-argument query that returns test records as a fastjson JSONArray, so callers
 * receive untyped JSON elements rather than TestFzxBO instances.
 */
package com.quanovio.data.test;

import com.alibaba.fastjson.JSONArray;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapSelectTestFzxListService {

    /**
    * @Description: 查看测试信息列表
    */
    JSONArray selectTestFzxList() throws ZTBusinessException;

}
