/*
 * Declares a method named qryTransferList, like the one in QryTransferListService, but this one
 * takes an ExportTransferReqBO and returns an ExportTransferRspBO, so the two are not
 * interchangeable.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ExportTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.ExportTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.ExportTransferConfigService
 */
public interface ExportTransferConfigService {
    ExportTransferRspBO qryTransferList(ExportTransferReqBO reqBO) throws ZTBusinessException;
}
