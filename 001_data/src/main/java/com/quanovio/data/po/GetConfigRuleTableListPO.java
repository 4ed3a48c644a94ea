package com.quanovio.data.po;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all seven fields.
 */
@Data
public class GetConfigRuleTableListPO {
    private Long tableCode = null;
    private String tableName = null;
    private String tableDesc = null;
    private String databaseCode = null;
    private String queryContent = null;
    private Long taskCode = null;
    private String taskBigType = null;


}
