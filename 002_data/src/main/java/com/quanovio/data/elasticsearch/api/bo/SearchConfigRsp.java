/*
 * Response type adding no fields to RspBaseBO.
 */
package com.quanovio.data.elasticsearch.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of SearchConfigService.
 */
public class SearchConfigRsp extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
