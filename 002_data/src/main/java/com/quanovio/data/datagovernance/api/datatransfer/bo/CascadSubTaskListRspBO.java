/*
 * Empty RspBaseBO subclass whose distinct type is its only addition to what the parent provides.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of CascadingTaskService.
 */
public class CascadSubTaskListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
