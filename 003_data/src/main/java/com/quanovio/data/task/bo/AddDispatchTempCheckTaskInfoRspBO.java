/*
 * Result of adding a temporary-check dispatch task, carrying only what RspBaseBO holds.
 */
package com.quanovio.data.task.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

public class AddDispatchTempCheckTaskInfoRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;
}
