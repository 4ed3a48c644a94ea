/*
 * Service contract, exposed over Dubbo in group data-governance-service, that handles a script
 * download request.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据清洗-脚本下载
 * */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface ScriptDownloadService {

	// Shares its request type with ScriptDownloadQryTableService.qryTable, so one
	// ScriptDownloadReqBO can feed both calls.
	ScriptDownloadRspBO scriptDownload(ScriptDownloadReqBO reqBO);
}
