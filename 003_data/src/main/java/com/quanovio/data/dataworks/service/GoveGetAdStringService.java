/*
 * Remote service contract, exposed over Dubbo in the dataswap group, that builds a StringBuffer of
 * text from a file creation request.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetAdStringService {

    StringBuffer adStr(CreateImportFileReqBO createImportFileReqBO);
}
