/*
 * Declares the CRUD contract for data periods, all keyed on PeriodReqBO; each method may throw
 * ZTBusinessException.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.PeriodInfoRspBO;
import com.quanovio.data.indicator.api.bo.PeriodReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标管理-周期CRUD服务
 */
public interface PeriodInfoService {

    /**
     * Returns PeriodInfoRspBO, the same response type used by the lookup by pid.
     */
    PeriodInfoRspBO queryPeriodApplicationList(PeriodReqBO reqBO) throws ZTBusinessException;

    void saveQuotaDataPeriod  (PeriodReqBO reqBO) throws ZTBusinessException;

    void updateQuotaDataPeriod  (PeriodReqBO reqBO) throws ZTBusinessException;

    void deleteQuotaDataPeriod  (PeriodReqBO reqBO) throws ZTBusinessException;

    PeriodInfoRspBO queryPeriodByPid (PeriodReqBO reqBO) throws ZTBusinessException;

}
