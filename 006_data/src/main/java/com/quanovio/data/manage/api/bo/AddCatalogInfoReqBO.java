/*
 * Request object for creating a catalog entry: name, code, description, parent id, level and sort
 * order, next to the request fields inherited from ReqInfo.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 新增目录入参
 */
@Data
public class AddCatalogInfoReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 目录名称 */
    private String cName;

    /** 目录编码 */
    private String cCode;

    /** 目录描述 */
    private String cDesc;

    /** 父目录id */
    private String pCId;

    /** 目录层级 */
    private Integer cLevel;

    /** 排序 */
    private Integer order;
}
