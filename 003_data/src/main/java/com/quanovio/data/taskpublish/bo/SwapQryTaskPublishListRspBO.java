/*
 * Page result whose rows are TaskPublishBO records, with its structure inherited from RspPage.
 */
package com.quanovio.data.taskpublish.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

public class SwapQryTaskPublishListRspBO extends RspPage<TaskPublishBO> implements Serializable {
    private static final long serialVersionUID = 1L;
}
