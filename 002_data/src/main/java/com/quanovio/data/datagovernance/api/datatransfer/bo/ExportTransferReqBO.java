/*
 * Export request that holds one string payload beside the inherited request info.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class ExportTransferReqBO extends ReqInfo {
	private String changeRuleTableBOS;
}
