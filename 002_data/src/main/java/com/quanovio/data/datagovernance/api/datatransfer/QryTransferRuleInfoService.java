/*
 * Declares qryTransferRuleInfo, which maps a QryTransferRuleInfoReqBO to a
 * QryTransferRuleInfoRspBO; the public modifier is redundant on an interface method, and
 * ZTBusinessException is declared.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferRuleInfoReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryTransferRuleInfoService
 * @description 清洗规则详情
 */
public interface QryTransferRuleInfoService {
    public QryTransferRuleInfoRspBO qryTransferRuleInfo(QryTransferRuleInfoReqBO req) throws ZTBusinessException;
}
