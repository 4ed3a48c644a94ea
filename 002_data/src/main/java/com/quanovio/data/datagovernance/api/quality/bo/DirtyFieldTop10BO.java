/*
 * Lombok bean pairing a column name with its problem data count, which is kept as a String rather
 * than a number.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 问题字段TOP10
 */
@Data
public class DirtyFieldTop10BO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段名 */
    private String columnName;

    /** 问题数据量 */
    private String dirtyDataTotal;
}
