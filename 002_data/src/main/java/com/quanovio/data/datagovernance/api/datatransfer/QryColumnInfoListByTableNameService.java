/*
 * Declares qryColumnInfoListByTableName, mapping a QryColumnInfoListByTableNameReqBO to a
 * QryColumnInfoListByTableNameRspBO, both from the api datatransfer bo package, with
 * ZTBusinessException declared for failures.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnInfoListByTableNameReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnInfoListByTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryColumnInfoListByTableNameService
 */
public interface QryColumnInfoListByTableNameService {
    QryColumnInfoListByTableNameRspBO qryColumnInfoListByTableName(QryColumnInfoListByTableNameReqBO reqBO) throws ZTBusinessException;
}
