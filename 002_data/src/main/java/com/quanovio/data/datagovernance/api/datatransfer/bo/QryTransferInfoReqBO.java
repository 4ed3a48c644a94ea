/*
 * Request body naming one transfer mapping by its key, with the sync mode, SQL text and target
 * table identity; Lombok generates accessors.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class QryTransferInfoReqBO extends ReqInfo {

    private Long mappingCode; //主键mapping_code
    private String taskSubType; //同步模式
    private String sqlContent; //sql内容 字符串
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;



}
