/*
 * Paged list response whose items are TaskInfoBO; the paging fields and the list come from
 * RspPage.
 */
package com.quanovio.data.task.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryTaskListRspBO extends RspPage<TaskInfoBO> {

  private static final long serialVersionUID = 6117819168700758422L;

}
