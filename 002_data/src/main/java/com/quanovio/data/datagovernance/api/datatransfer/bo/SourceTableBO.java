/*
 * Serializable holder for one source table's code, name, description, mapping code and column
 * list.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString from these fields.
 */
@Data
public class SourceTableBO implements Serializable {
    private static final long serialVersionUID = -8821452314797200136L;

    private Long sourceTableCode;

    private String sourceTableName;

    private String sourceTableDesc;

    private Long mappingCode;

    // 数据库下的所有字段
    private List<SourceColumnBO> sourceColumnBOList;
}
