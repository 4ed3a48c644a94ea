/*
 * Input for editing a catalog, identified by its string id, with the new name and description; the
 * request context comes from ReqInfo.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 修改目录入参
 */
@Data
public class UpdateCatalogInfoReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 目录id */
    private String cId;

    /** 目录名称 */
    private String cName;

    /** 目录描述 */
    private String cDesc;
}
