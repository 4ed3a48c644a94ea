/*
 * Response for a data share status query; it adds nothing to RspBaseBO.
 */
package com.quanovio.data.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of DataShareStatusQryService.
 */
public class DataShareStatusQryRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
