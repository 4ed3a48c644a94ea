/*
 * Service contract, exposed over Dubbo in group data-governance-service, that maps a script
 * download request to a table list request.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 脚本下载的初始化数据
 *
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface ScriptDownloadQryTableService {
    // Takes the same request type as ScriptDownloadService and returns a
    // CreateImportFileListReqBO.
    CreateImportFileListReqBO qryTable(ScriptDownloadReqBO reqBO);
}
