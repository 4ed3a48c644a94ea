/*
 * Request body carrying a data transfer mapping's target table, department and SQL settings for an
 * update that also submits; Lombok generates its accessors.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class UpdateTransferAndSubmitReqBO extends ReqInfo {
    private Long mappingCode;
    private Long taskCode;
    private String targetDatabaseCode;
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;
    private String partitionColumn;

    /**
     * Both list-named fields hold a single String, not a typed list.
     */
    private String sourceTableInfoBOList;
    private String columnMappingBOList;

    private String targetDeptCode;
    private String targetDeptName;
    private String databaseName;
    private String taskSubType;

    private String sqlContent;  // sql
    private String sourceTables;  // 源表编码 ，数据类型为String
}
