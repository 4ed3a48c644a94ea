/*
 * Request to change one column's description, pointed to by a Long unid, carrying an operation
 * mode and a request time string on top of SwapReqInfoBO. None of these values is checked or
 * parsed here.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateTableInfoReqBO extends SwapReqInfoBO {
	/**字段unid值**/
	private Long unid;
	/**字段描述**/
	private String columnComment;

	/**操作方式
	 *ADD 添加，UPDATE更新，DELETE删除，QUERY
	 */
	private String operMode;
	/**请求时间
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String requestDate;

	public String getOperMode() {
		return operMode;
	}

	public void setOperMode(String operMode) {
		this.operMode = operMode;
	}

	public String getRequestDate() {
		return requestDate;
	}

	/**
	 * Kept as text; a value not in yyyy-MM-dd HH:mm:ss form is stored unchanged.
	 */
	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public Long getUnid() {
		return unid;
	}

	public void setUnid(Long unid) {
		this.unid = unid;
	}

	public String getColumnComment() {
		return columnComment;
	}

	public void setColumnComment(String columnComment) {
		this.columnComment = columnComment;
	}
}
