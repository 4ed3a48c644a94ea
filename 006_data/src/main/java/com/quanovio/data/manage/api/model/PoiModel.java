/*
 * Holds a text value, its previous value and an integer row and column position as a Lombok
 * `@Data` bean.
 */
package com.quanovio.data.manage.api.model;

import lombok.Data;

@Data
public class PoiModel {

    private String content;

    private String oldContent;

    /**
     * Primitive, so it reads 0 until set, never null.
     */
    private int rowIndex;

    private int cellIndex;

}
