/*
 * RspBaseBO subtype with no fields of its own.
 */
package com.quanovio.data.api.user.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of GetUserByIdService.
 */
public class GetUserRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
