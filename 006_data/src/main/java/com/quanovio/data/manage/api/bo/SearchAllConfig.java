/*
 * Represents one node in the search configuration tree: a titled, named setting with its value,
 * remark, value type, open flag and sort order. The children field nests further SearchAllConfig
 * nodes. isLeaf and isComplex are Integer flags rather than booleans, so they may also be null.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 搜索配置树节点
 */
@Data
public class SearchAllConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置标题 */
    private String confTitle;

    /** 配置名 */
    private String confName;

    /** 配置值 */
    private String confValue;

    /** 配置说明 */
    private String confRemark;

    /** 值类型 */
    private Integer valueType;

    /** 是否叶子 */
    private Integer isLeaf;

    /** 是否开启 */
    private Integer isOpen;

    /** 是否复合 */
    private Integer isComplex;

    /** 排序 */
    private Integer confSort;

    /** 子配置 */
    private List<SearchAllConfig> children;
}
