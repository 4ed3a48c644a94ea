/*
 * Serializable holder pairing a column name with a list of string values, with Lombok @Data
 * generating its accessors, equals and hashCode.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SeChoSortBO implements Serializable {

    private static final long serialVersionUID = -4184441822792088546L;

    private String orderByColumn;
    private List<String> values;
}
