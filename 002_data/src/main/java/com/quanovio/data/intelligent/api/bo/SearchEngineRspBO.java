/*
 * Response that adds no fields to RspBaseBO; all state is inherited.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of IntelligentRecService.
 */
public class SearchEngineRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
