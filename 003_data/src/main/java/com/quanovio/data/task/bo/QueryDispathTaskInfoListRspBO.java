/*
 * Page result whose rows are DispatchTaskInfoBO, with all of its structure inherited from RspPage.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.datagovernance.api.task.bo.DispatchTaskInfoBO;
import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

public class QueryDispathTaskInfoListRspBO extends RspPage<DispatchTaskInfoBO> implements Serializable {
    private static final long serialVersionUID = 1L;
}
