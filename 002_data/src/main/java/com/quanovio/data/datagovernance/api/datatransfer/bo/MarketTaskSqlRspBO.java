/*
 * Response returning four generated SQL texts: a select and a create-table statement for each of
 * the SR and CH targets.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class MarketTaskSqlRspBO extends RspBaseBO implements Serializable {
	private static final long serialVersionUID = 6367295715348303059L;

	private String selectSRSql;
	private String selectCHSql;
	private String createSRTableSql;
	private String createCHTableSql;
}
