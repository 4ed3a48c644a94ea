/*
 * Request body with the same fields as UpdateTransferAndSubmitReqBO plus an isSubmit flag; Lombok
 * generates its accessors.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * The generated equals and hashCode cover only the fields declared here, not those inherited from
 * ReqInfo.
 */
@Data
public class UpdateTransferReqBO extends ReqInfo {

    private Long mappingCode;
    private Long taskCode;
    private String targetDatabaseCode;
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;
    private String partitionColumn;

    private String sourceTableInfoBOList;
    private String columnMappingBOList;

    /**
     * Boxed, so it may be null as well as true or false.
     */
    private Boolean isSubmit;
    private String targetDeptCode;
    private String targetDeptName;
    private String databaseName;
    private String taskSubType;

    private String sqlContent;  // sql
    private String sourceTables;  // 源表编码 ，数据类型为String

}
