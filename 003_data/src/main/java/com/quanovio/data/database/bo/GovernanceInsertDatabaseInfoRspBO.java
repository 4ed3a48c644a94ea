/*
 * Adds no fields to RspBaseBO and carries no @Data, so all of its content is inherited.
 */
package com.quanovio.data.database.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 数据源新增出参
 */
public class GovernanceInsertDatabaseInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
