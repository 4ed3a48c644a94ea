/*
 * Inherits its whole shape from RspBaseBO and adds no field or method of its own.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of BatchEditRuleStatusService.
 */
public class BatchEditRuleStatusRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
