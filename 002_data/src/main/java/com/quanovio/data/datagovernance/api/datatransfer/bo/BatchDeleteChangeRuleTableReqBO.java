/*
 * Request listing the mapping codes of change-rule tables to delete in one batch.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class BatchDeleteChangeRuleTableReqBO extends ReqInfo {

    private List<Long> mappingCodeList;

}
