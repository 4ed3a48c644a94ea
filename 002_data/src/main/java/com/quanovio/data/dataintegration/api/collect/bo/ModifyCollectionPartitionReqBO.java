/*
 * Carries a type tag, table name and partition value for a partition change, with Lombok-generated
 * accessors over SwapReqInfoBO.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 修改分区Bo
 */
@Data
public class ModifyCollectionPartitionReqBO extends SwapReqInfoBO {
    private String typeTag;
    private String tableName;
    private String partition;
}
