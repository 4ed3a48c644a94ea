/*
 * Import response with success, supplementary and failure counts plus log entries. The counts
 * default to zero and the list to null until set.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ImportTransferRspBO extends RspBaseBO implements Serializable {
	private int successNums;//导入成功数量
	private int insertNums;//补录数量
	private int failNums;//导入失败数量
	private List<ImportLogBO> importLogBOS;//导入失败的数量信息
}
