/*
 * Pairs one main-table column with one small-table column in a join, giving the code, name and
 * description of each side; Lombok @Data supplies accessors and equality.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * 表中字段的join 关联关系：主表字段与小表字段之间的对应
 */
@Data
public class ColumnJoinRelationBO implements Serializable {
    private static final long serialVersionUID = 2735159195614957300L;
    /**
     * unid and joinCode have no ToStringSerializer, so fastjson writes them as JSON numbers while
     * both column codes go out as strings.
     */
    private Long unid;
    private Long joinCode;
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long sourceColumnCode;
    private String sourceColumnName;
    private String sourceColumnDesc;
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long smallColumnCode;
    private String smallColumnName;
    private String smallColumnDesc;
}
