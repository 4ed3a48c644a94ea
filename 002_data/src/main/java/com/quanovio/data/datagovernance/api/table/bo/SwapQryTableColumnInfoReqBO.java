/*
 * Request that identifies one binding relationship by a Long unid, which may be null, on top of
 * SwapReqInfoBO.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryTableColumnInfoReqBO extends SwapReqInfoBO {
	/**绑定关系的唯一id**/
	private Long unid;

	public Long getUnid() {
		return unid;
	}

	public void setUnid(Long unid) {
		this.unid = unid;
	}
}
