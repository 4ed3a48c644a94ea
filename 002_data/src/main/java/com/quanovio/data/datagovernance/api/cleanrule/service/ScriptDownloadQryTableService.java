package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.datagovernance.api.dataworks.bo.CreateImportFileListReqBO;

/**
 * 查询表数据服务
 */
public interface ScriptDownloadQryTableService {

    /**
     * 获取表数据
     * @param scriptDownloadReqBO
     */
    CreateImportFileListReqBO qryTable(ScriptDownloadReqBO scriptDownloadReqBO);
}
