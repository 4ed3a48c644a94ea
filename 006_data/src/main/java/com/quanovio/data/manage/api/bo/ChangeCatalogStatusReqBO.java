/*
 * Request object that names a catalog entry by id together with the status to give it, next to the
 * inherited ReqInfo fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 修改目录状态入参
 */
@Data
public class ChangeCatalogStatusReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 目录id */
    private String cId;

    /** 目标状态 0-停用 1-启用 */
    private Integer cStatus;
}
