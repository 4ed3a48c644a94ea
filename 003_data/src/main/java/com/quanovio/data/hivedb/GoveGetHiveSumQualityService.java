/*
 * Declares one Dubbo-exposed method, sumStr, that turns a CreateImportFileReqBO into a
 * StringBuffer of text and may fail with ZTBusinessException.
 */
package com.quanovio.data.hivedb;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface GoveGetHiveSumQualityService {
   StringBuffer sumStr(CreateImportFileReqBO govehivedetailsDelBO) throws ZTBusinessException;
}
