/*
 * Request parameters for listing config-rule tables: database code, table name, task big type and
 * target table code.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.ToString;

/**
 * Lombok leaves inherited SwapReqInfoBO fields out of toString, equals and hashCode unless
 * callSuper is set.
 */
@ToString
@Data
public class QueryConfigRuleTableListReqBO extends SwapReqInfoBO {
    /**
     * 	数据库编码
     */
    private String databaseCode;
    /**
     * 	表名
     */
    private String tableName;
    /**
     *	任务大类
     */
    private String taskBigType;
    /**
     *	目标表code
     */
    private Long targetTableCode;
}
