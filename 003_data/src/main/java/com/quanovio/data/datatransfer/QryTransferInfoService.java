/*
 * Declares a Dubbo-invoked contract that returns the details of one transfer rule. The request
 * type comes from the datagovernance api package and the response from the local bo package.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-查询详情
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryTransferInfoService {

    QryTransferInfoRspBO qryTransferInfo(QryTransferInfoReqBO reqBO) throws ZTBusinessException;
}
