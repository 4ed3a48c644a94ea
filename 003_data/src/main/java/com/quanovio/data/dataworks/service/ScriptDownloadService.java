/*
 * Remote service contract, exposed over Dubbo in the dataswap group, that turns a table, domain
 * and packaging request into generated business package script files.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.ScriptDownloadReqBO;
import com.quanovio.data.dataworks.bo.ScriptDownloadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = ServiceInvokeType.Dubbo)
public interface ScriptDownloadService {

    ScriptDownloadRspBO scriptDownload(ScriptDownloadReqBO scriptDownloadReqBO);
}
