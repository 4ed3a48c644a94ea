/*
 * Request object for adding a transfer, naming the target database and table, column mappings,
 * task codes and SQL; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class AddTransferReqBO extends ReqInfo {

    private String targetDatabaseCode;
    private String databaseName;
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;
    private String partitionColumn;
    /**
     * Despite their names, this field and the next are plain Strings, not lists.
     */
    private String sourceTableInfoBOList;
    private String columnMappingBOList;
    private String flag;

    private Long taskCode;
    private Long mappingCode;
    private Boolean isSubmit;
    private String targetDeptCode;
    private String targetDeptName;
    private String taskSubType;
    private String sqlContent;
    private Integer targetTableType;
    private String sourceTables;

}
