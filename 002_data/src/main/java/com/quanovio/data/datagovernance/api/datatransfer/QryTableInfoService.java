/*
 * Declares qryTableInfo, mapping a QryTableInfoReqBO to a QryTableInfoRspBO; unlike the other
 * services in this package, it imports both types from com.quanovio.data.datatransfer.bo.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datatransfer.bo.QryTableInfoReqBO;
import com.quanovio.data.datatransfer.bo.QryTableInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryTableInfoService
 */
public interface QryTableInfoService {
    QryTableInfoRspBO qryTableInfo(QryTableInfoReqBO reqBO) throws ZTBusinessException;
}
