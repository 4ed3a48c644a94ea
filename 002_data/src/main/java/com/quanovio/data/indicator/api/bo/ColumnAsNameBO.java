/*
 * Holds a single column alias, asName, with Lombok-generated accessors.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

@Data
public class ColumnAsNameBO {

    /**
     * 列别名
     */
    private String asName;
}
