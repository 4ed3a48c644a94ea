/*
 * Declares batchDeleteChangeRuleTable, which takes a BatchDeleteChangeRuleTableReqBO and returns
 * nothing, so a caller learns of failure only through a thrown exception such as
 * ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.BatchDeleteChangeRuleTableReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.BatchDeleteChangeRuleTableService
 */
public interface BatchDeleteChangeRuleTableService {
    void batchDeleteChangeRuleTable(BatchDeleteChangeRuleTableReqBO reqBO) throws ZTBusinessException;
}
