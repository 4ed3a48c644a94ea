/*
 * Response for cancelling a data share; it adds nothing to RspBaseBO.
 */
package com.quanovio.data.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of DataShareCancelService.
 */
public class DataShareCancelRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
