/*
 * Links a source column to a small column, each given by code, name and description, together with
 * the relation's own id and the id of its join.
 */
package com.quanovio.data.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * 字段关联关系属性
 **/
@Data
public class ColumnJoinRelationBO implements Serializable {
    private static final long serialVersionUID = 2735159195614957300L;

    private Long unid; //字段关联关系ID
    private Long joinCode; //关联ID
    /**
     * Serialized as a JSON string; unid and joinCode lack this annotation and stay JSON numbers.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceColumnCode;
    private String sourceColumnName;
    private String sourceColumnDesc;
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long smallColumnCode;
    private String smallColumnName;
    private String smallColumnDesc;
}
