/*
 * Response for a single table, pairing its code, name and description with a list of
 * CleanruleRelationBO entries. Lombok @Data generates the accessors, and the fixed
 * serialVersionUID keeps Java serialization stable.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 响应消息类
 */
@Data
public class QueryTableCleanRuleByTableCodeListRspBO implements Serializable {
    private static final long serialVersionUID = -7788798466397942743L;

    /**
     * 表标识
     * 序列化时将long转为String类型，避免精度丢失
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long tableCode;

    /**
     * 原始表名称
     */
    private String tableName;

    /**
     * 原始表描述
     */
    private String tableDesc;

    /**
     * Not initialised here, so it stays null rather than empty until a caller sets it.
     */
    private List<CleanruleRelationBO> cleanruleRelationBOList;
}
