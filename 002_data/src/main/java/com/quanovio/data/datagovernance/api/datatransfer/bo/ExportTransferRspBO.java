/*
 * Export response that adds a single JSON text result to the base response fields.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class ExportTransferRspBO extends RspBaseBO implements Serializable {
	private String jsonString;
}
