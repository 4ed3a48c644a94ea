/*
 * Request object that names one catalog entry by its id, next to the fields inherited from
 * ReqInfo.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 目录上移/下移/删除入参
 */
@Data
public class ChangeCatalogOrderReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 目录id */
    private String catalogId;
}
