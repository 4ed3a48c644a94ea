/*
 * Response giving a table's current partition in the production and test environments as Integer,
 * so either may be null; it does not extend RspBaseBO.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ModifyChangePartitionRspBO implements Serializable {
    /**
     * 生产环境当前分区
     */
    private Integer pStartProd;
    /**
     * 测试环境当前分区
     */
    private Integer pStartDev;
}
