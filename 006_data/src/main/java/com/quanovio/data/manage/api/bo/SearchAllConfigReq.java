/*
 * Asks for the search configuration tree of one configuration type.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 搜索配置查询入参
 */
@Data
public class SearchAllConfigReq extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 配置类型 0-召回策略 1-排序策略 */
    private Integer configType;
}
