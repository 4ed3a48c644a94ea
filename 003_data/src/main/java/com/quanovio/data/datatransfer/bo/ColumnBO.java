/*
 * Serializable bean holding one column's code, name, description and type; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * 字段
 **/
@Data
public class ColumnBO implements Serializable {
    private static final long serialVersionUID = 3172710064804846453L;
    /**
     * Written to JSON as a string, so codes above 2^53 stay exact in JavaScript clients.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long columnCode;
    private String columnName;
    private String columnDesc;
    private String columnType;
}
