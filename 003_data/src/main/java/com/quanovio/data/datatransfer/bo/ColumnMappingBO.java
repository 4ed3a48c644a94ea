/*
 * Maps one source column, with its table, alias and type, to one target column and table, plus a
 * conversion id, custom content and a sort value for the field's order.
 */
package com.quanovio.data.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * 字段映射属性
 */
@Data
public class ColumnMappingBO implements Serializable {
    private static final long serialVersionUID = 8354028070804963248L;

    /**
     * Each Long code in this class serializes as a JSON string, so large ids keep full precision
     * in JavaScript clients.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceTableCode;
    private String sourceTableName; //源表name
    private String sourceTableAlias; //源表别名
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceColumnCode;
    private String sourceColumnName;
    private String sourceColumnDesc; //源字段描述
    private String sourceColumnType; //源字段类型

    /**
     * The explicit null matches the default for a Long field, so a mapping has no conversion id
     * until one is assigned.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long sourceTransCode = null; //转换ID
    private String selfDefineContent; //自定义内容

    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetTableCode;
    private String targetTableName; //目标表name
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetColumnCode;
    private String targetColumnName; //目标字段name
    private String targetColumnDesc;
    private String targetColumnType; //目标字段类型
    private Integer sort; //字段排序

}
