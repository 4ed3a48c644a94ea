/*
 * Request object that links one external category id to a list of catalog ids, next to the
 * inherited ReqInfo fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import java.util.List;
import lombok.Data;

/**
 * 新增外部类目与目录的映射关系入参
 */
@Data
public class AddCatalogMappingReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 外部三级类目id */
    private String extCId;

    /** 关联的四级目录id列表 */
    private List<String> cIdList;
}
