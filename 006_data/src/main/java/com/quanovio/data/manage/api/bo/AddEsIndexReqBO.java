/*
 * Request object for adding or editing a search index: names, type, theme and model ids, remark
 * and template JSON, next to the ReqInfo fields. onlyCreate is a boxed Boolean, so it can be null
 * as well as true or false.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 新增/修改搜索索引入参
 */
@Data
public class AddEsIndexReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 索引英文名 */
    private String indexSName;

    /** 索引中文名 */
    private String indexCName;

    /** 索引类型 */
    private Byte iType;

    /** 主题id */
    private Long themeId;

    /** 模型id */
    private Long mId;

    /** 描述 */
    private String remark;

    /** 索引配置(模板JSON) */
    private String indexConfig;

    /** 是否只建索引不保存模板 */
    private Boolean onlyCreate;
}
