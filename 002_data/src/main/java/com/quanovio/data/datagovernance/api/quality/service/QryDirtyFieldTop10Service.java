/*
 * Contract for querying the top ten fields in quality results, via QryDirtyFieldTop10ReqBO and
 * QryDirtyFieldTop10RspBO; failures raise ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryDirtyFieldTop10ReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDirtyFieldTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:质量数据字段Top10
 */
public interface QryDirtyFieldTop10Service {

    QryDirtyFieldTop10RspBO qryDirtyFieldTop10(QryDirtyFieldTop10ReqBO qryDirtyFieldTop10ReqBO) throws ZTBusinessException;
}
