/*
 * Request naming one binding relationship by its Long unid on top of SwapReqInfoBO's content;
 * toString prints the unid and then the parent's text.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryBindRelationshipReqBO extends SwapReqInfoBO {
	/**绑定关系的唯一id**/
	private Long unid;

	public Long getUnid() {
		return unid;
	}

	public void setUnid(Long unid) {
		this.unid = unid;
	}

	@Override
	public String toString() {
		return "SwapQryBindRelationshipReqBO{" +
				"unid=" + unid +
				"} " + super.toString();
	}
}
