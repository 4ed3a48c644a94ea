package com.quanovio.data.dataassets.api.base.service;

import com.quanovio.data.dataassets.api.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.dataassets.api.base.bo.SwapSelectDictRspBO;

public interface SwapSelectDictService {
    /**
     * Declares no checked exception, unlike SwapInsertOperLogService.insertOperLog.
     */
    public SwapSelectDictRspBO queryDict(SwapSelectDictReqBO reqBO);
}
