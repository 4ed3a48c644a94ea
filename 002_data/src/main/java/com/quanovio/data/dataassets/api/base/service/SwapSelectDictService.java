/*
 * Dictionary lookup contract that takes a SwapSelectDictReqBO, returns a SwapSelectDictRspBO and
 * declares no checked exceptions.
 */
package com.quanovio.data.dataassets.api.base.service;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;

public interface SwapSelectDictService {
    public SwapSelectDictRspBO queryDict(SwapSelectDictReqBO reqBO);
}
