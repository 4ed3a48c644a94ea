/*
 * Status-change response with no fields or Lombok accessors of its own; its content comes only
 * from RspBaseBO.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

public class EditDispatchTaskInfoStatusRspBO extends RspBaseBO {
    private static final long serialVersionUID = -1127951852818064919L;
}
