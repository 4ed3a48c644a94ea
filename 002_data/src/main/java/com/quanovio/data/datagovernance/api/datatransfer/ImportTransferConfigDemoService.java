/*
 * Declares dealTransferInfo, a void method taking a String key, a Long tabletransfermeta_id, an
 * ImportTemporaryBO and a String transferJson, with ZTBusinessException declared.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ImportTemporaryBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @ClassName com.quanovio.data.datagovernance.api.datatransfer.ImportTransferConfigDemoService
 */
public interface ImportTransferConfigDemoService {
    public void dealTransferInfo(String key, Long tabletransfermeta_id, ImportTemporaryBO importTemporaryBO, String transferJson) throws ZTBusinessException ;
}
