/*
 * Returns the search configuration tree. rows holds SearchAllConfig nodes, and each node may nest
 * further nodes in its children.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 搜索配置树
 */
@Data
public class SearchAllConfigRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置树 */
    private List<SearchAllConfig> rows;
}
