/*
 * RspBaseBO subclass adding no members of its own; all response state is inherited.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of DataApiConfigService.
 */
public class GetDataApiConfigRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
