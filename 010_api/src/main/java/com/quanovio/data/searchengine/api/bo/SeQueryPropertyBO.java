/*
 * Facet on a product property: the property's id and display name with the values found for it, as
 * SeQueryFilterBO does for fixed fields.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 属性过滤
 */
@Data
public class SeQueryPropertyBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 属性id */
    private String propertyId;

    /** 属性名称 */
    private String propertyName;

    /** 属性值 */
    private List<String> propertyValues;
}
