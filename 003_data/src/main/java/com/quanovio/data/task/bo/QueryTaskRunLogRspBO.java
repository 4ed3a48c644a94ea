/*
 * Page result whose rows are WorkFlowInfoBO run records, with its structure inherited from
 * RspPage.
 */
package com.quanovio.data.task.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

public class QueryTaskRunLogRspBO extends RspPage<WorkFlowInfoBO> implements Serializable {
    private static final long serialVersionUID = 1L;
}
