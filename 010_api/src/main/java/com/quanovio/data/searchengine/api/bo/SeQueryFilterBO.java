/*
 * Facet on a fixed field of the search result: the field's id, its display name and the values
 * offered for it.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 固定字段过滤
 */
@Data
public class SeQueryFilterBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 过滤字段 */
    private String filterId;

    /** 过滤字段名称 */
    private String filterName;

    /** 过滤值 */
    private List<String> filterValues;
}
