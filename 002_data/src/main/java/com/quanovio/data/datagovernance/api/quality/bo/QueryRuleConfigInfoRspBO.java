/*
 * Response bean for one table bound by quality rules: its task and table codes, its name, the
 * rules configured and not configured on it, and its column rule entries. Lombok @Data generates
 * the accessors, and fastjson writes both Long codes as JSON strings.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 查询被已配置质量规则绑定表的基本信息
 **/
@Data
public class QueryRuleConfigInfoRspBO implements Serializable {
    private static final long serialVersionUID = -5766066898815058141L;
    /**
     * ToStringSerializer writes this code as a JSON string, so values above 2^53 keep full
     * precision in JavaScript clients.
     */
    @JSONField(
            serializeUsing = ToStringSerializer.class
    )
    private Long taskCode;
    @JSONField(
            serializeUsing = ToStringSerializer.class
    )
    private Long tableCode;
    private String tableName;
    /**
     * Both rule lists default to null rather than empty, so callers must null-check before
     * iterating.
     */
    private List<QueryQualityRuleConfBO> confedTableRule = null;

    private List<QueryQualityRuleConfBO> NoConfTableRule = null;

    List<ColumnConfRuleInfoBO> columnBOList=null;
}
