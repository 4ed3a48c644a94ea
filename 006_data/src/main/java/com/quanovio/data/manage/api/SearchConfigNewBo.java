/*
 * Request object for adding or editing a custom search configuration, with name, title, value and
 * remark strings added to the inherited ReqInfo fields.
 */
package com.quanovio.data.manage.api;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 新增/修改自定义搜索配置入参
 */
@Data
public class SearchConfigNewBo extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 配置名，为空时新增自定义配置 */
    private String confName;

    /** 配置标题 */
    private String confTitle;

    /** 配置值 */
    private String confValue;

    /** 配置说明 */
    private String confRemark;
}
