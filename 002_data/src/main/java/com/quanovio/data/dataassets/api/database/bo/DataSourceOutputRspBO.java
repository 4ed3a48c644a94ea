/*
 * Adds nothing to RspBaseBO; every field and method it exposes is inherited from that superclass.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of DataSourceOutputBusiService.
 */
public class DataSourceOutputRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
