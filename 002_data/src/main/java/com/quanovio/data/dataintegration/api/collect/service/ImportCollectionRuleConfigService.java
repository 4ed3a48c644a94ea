/*
 * Declares two operations: an import that reports its outcome as an ImportTransferRspBO, and an
 * export of collection rules into an ExportCollectionRuleRspBO.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ImportTransferRspBO;
import com.quanovio.data.intelligent.api.bo.ExportCollectionRuleBO;
import com.quanovio.data.intelligent.api.bo.ExportCollectionRuleRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**
 * description 导入采集规则service
 */
public interface ImportCollectionRuleConfigService {
    /**
     * Receives the uploaded file parts as a String-to-String map, together with the acting user's
     * id and name.
     */
    ImportTransferRspBO importCollectionRuleConfig(Map<String, String> filePartMap, Long userId, String userName) throws ZTBusinessException;
    ExportCollectionRuleRspBO exportCollectionRuleConfig(ExportCollectionRuleBO collectionTask)throws ZTBusinessException;
}
