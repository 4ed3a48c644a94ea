/*
 * Declares a Dubbo-invoked contract for paged queries of transfer rules. Filters go in
 * QryTransferListReqBO, results come back in QryTransferListRspBO, and failures are thrown as
 * ZTBusinessException.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-分页查询
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryTransferListService {

    QryTransferListRspBO qryTransferList(QryTransferListReqBO reqBO) throws ZTBusinessException;
}
