/*
 * Node of the catalog tree used for external category mapping, nesting through a children list of
 * its own type, with key, value, title and level.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 外部类目映射用的目录树节点
 */
@Data
public class CatalogMappingTreeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 节点key(目录id) */
    private String key;

    /** 节点值(目录id) */
    private String value;

    /** 目录名称 */
    private String title;

    /** 目录层级 */
    private Integer cLevel;

    /** 子节点 */
    private List<CatalogMappingTreeBO> children;
}
