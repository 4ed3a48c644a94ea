/*
 * Response row pairing one table and one of its columns with the list of clean-rule relations
 * attached to that column.
 */
package com.quanovio.data.cleanrule.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * ToStringSerializer makes fastjson write the Long codes as JSON strings, so a value such as
 * 9007199254740993 keeps every digit in JavaScript clients, which lose precision above 2^53.
 */
@ToString
@Data
public class QueryColumnCleanRuleByTableCodeListRspBO implements Serializable{


    /**
     * The explicit serial version keeps serialized forms stable across recompiles.
     */
    private static final long serialVersionUID = 8915885988609358525L;
    /**
     * 表unid
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long tableCode;
    /**
     * 表名称
     */
    private String tableName;
    /**
     * 表描述
     */
    private String tableDesc;
    /**
     * 字段unid
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long columnCode;
    /**
     * 字段名称
     */
    private String columnName;
    /**
     * 字段描述
     */
    private String columnDesc;
    /**
     * 规则集合
     */
    private List<CleanruleRelationBO> cleanruleRelationBOList;
}
