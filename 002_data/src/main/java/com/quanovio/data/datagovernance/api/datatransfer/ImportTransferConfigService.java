/*
 * Declares importTransferConfig, which takes a String-to-String map, a Long tabletransfermeta_id
 * and a String fileId and returns an ImportTransferRspBO; ImportTransferConfigDemoService takes
 * the same tabletransfermeta_id parameter.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ImportTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**
 * @ClassName com.quanovio.data.datagovernance.api.datatransfer.ImportTransferConfigService
 */
public interface ImportTransferConfigService {
    ImportTransferRspBO importTransferConfig(Map<String, String> transferConfig, Long tabletransfermeta_id, String fileId) throws ZTBusinessException ;

}
