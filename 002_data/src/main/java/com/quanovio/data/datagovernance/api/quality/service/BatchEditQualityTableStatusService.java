/*
 * Contract for switching status in bulk from a BatchEditQualityTableStatusReqBO; it returns
 * nothing, so ZTBusinessException is the only sign of failure.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.service.BatchEditQualityTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:批量启用停用规则
 */
public interface BatchEditQualityTableStatusService {

    void batchEditQualityTableStatus(BatchEditQualityTableStatusReqBO batchEditQualityTableStatusReqBO) throws ZTBusinessException;
}
