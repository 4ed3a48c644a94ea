/*
 * Defines nothing beyond serialVersionUID; all response fields and methods come from RspBaseBO.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of QryCollectionPartitionService.
 */
public class ModifyCollectionPartitionRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
