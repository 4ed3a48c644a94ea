/*
 * Request for the transfer task list, built on SwapReqPageBO and filtered by table name, table
 * description and clean status.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

@Data
public class QueryTransferTaskInfoListReqBO extends SwapReqPageBO {

    /**
     * 表名称
     */
    private String tableName;

    /**
     * 表描述
     */
    private String tableDesc;

    /**
     * 清洗状态
     */
    private String cleanStatus;

}
