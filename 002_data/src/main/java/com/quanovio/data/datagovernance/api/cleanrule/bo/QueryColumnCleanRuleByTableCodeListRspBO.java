/*
 * Serializable response describing one column, its owning table, and the clean rule relations
 * attached to that column.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryColumnCleanRuleByTableCodeListRspBO implements Serializable {
    private static final long serialVersionUID = 8915885988609358525L;
    /**
     * ToStringSerializer makes fastjson write this Long as a JSON string, so an id like
     * 9007199254740993 keeps its exact digits in JavaScript clients.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long tableCode;
    private String tableName;
    private String tableDesc;
    /**
     * Uses the same string serialization as tableCode.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long columnCode;
    private String columnName;
    private String columnDesc;
    private List<CleanruleRelationBO> cleanruleRelationBOList;

}
