/*
 * Declares a Dubbo service in group dataswap whose method builds a StringBuffer from a
 * CreateImportFileReqBO and may signal failure through the checked ZTBusinessException.
 */
package com.quanovio.data.dataX.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapGetDataXJsonService {

    StringBuffer getDataXJson(CreateImportFileReqBO reqBO) throws ZTBusinessException;
}
