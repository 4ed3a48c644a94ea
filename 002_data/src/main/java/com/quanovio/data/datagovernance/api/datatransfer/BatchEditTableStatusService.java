/*
 * Groups two void operations: batchEditTableStatus, which takes a BatchEditTableStatusReqBO and
 * declares ZTBusinessException, and updateTranCacheInfo, which takes an UpdateTranCacheInfoReqBO
 * and has no throws clause at all.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.BatchEditTableStatusReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTranCacheInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.BatchEditTableStatusService
 */
public interface BatchEditTableStatusService {
    void batchEditTableStatus(BatchEditTableStatusReqBO reqBo) throws ZTBusinessException;
    /**
     * 刷新缓存
     */
    void updateTranCacheInfo(UpdateTranCacheInfoReqBO req);
}
