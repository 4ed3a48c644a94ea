/*
 * Node of a catalog tree that nests through a children list of its own type; each node carries a
 * key, a value, a title, a sort order and a level.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 可关联目录树节点
 */
@Data
public class AddCatalogTreeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 节点key */
    private String key;

    /** 节点值(目录id) */
    private String value;

    /** 节点名称 */
    private String title;

    /** 排序 */
    private Integer order;

    /** 目录层级 */
    private Integer cLevel;

    /** 子节点 */
    private List<AddCatalogTreeBO> children;
}
