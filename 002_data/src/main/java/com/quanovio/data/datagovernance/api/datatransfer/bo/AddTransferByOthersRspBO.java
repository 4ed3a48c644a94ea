/*
 * Serializable response carrying the field-mapping code and task code returned when a transfer
 * task is added.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据转换-添加转换任务-流程引擎添加
 */
@Data
public class AddTransferByOthersRspBO implements Serializable {

    /**
     * Fixed version ID, so serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = -7935342481281001310L;

    /**返回字段映射Code*/
    private Long mappingCode;

    /**返回任务Code*/
    private Long taskCode;
}
