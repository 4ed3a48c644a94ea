/*
 * Binds RspPage to DeptInfoBO elements and fixes its serialization version id.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryDeptListRspBO extends RspPage<DeptInfoBO> {

	private static final long serialVersionUID = 401788380194922907L;
}
