/*
 * Carries the result of a transfer-mapping query: the target database, server, table and partition
 * column, plus the source tables and the source-to-target column mappings; Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datatransfer.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 类说明：查询传递信息返回
 */
@Data
public class QryTransferInfoRspBO implements Serializable {
    
    private static final long serialVersionUID = -2700133912657630655L;
    /**
     * fastjson writes this Long as a JSON string, so JavaScript clients keep every digit of large
     * IDs.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long mappingCode;
    private String targetDatabaseCode;
    private String targetServerName;
    /**
     * Serialized as a string for the same reason as mappingCode.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;
    private String partitionColumn;
    /**目标到源表关系BO*/
    private List<SourceTableInfoRspBO> sourceTableInfoBOList;
    /**源表到目标字典关系BO*/
    private List<ColumnMappingBO> columnMappingBOList;
}
