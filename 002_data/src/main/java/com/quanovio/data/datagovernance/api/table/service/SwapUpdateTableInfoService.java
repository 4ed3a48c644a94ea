/*
 * Declares an update of a data table's information. The method returns nothing, so callers learn
 * of a failure through ZTBusinessException, not through a result.
 */
package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapUpdateTableInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapUpdateTableInfoService {

    /**
     * 修改数据表信息
     */
    void updateTableInfo(SwapUpdateTableInfoReqBO updateTableInfoReq)throws ZTBusinessException;
}
