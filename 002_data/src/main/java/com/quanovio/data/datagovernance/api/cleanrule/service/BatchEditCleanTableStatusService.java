package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.BatchEditCleanTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 批量修改清洗表状态
 */
public interface BatchEditCleanTableStatusService {
    /**
     * 批量修改清洗表状态
     *
     * @param batchEditCleanTableStatusReqBO
     */
    void batchEditCleanTableStatus(BatchEditCleanTableStatusReqBO batchEditCleanTableStatusReqBO) throws ZTBusinessException;
}
