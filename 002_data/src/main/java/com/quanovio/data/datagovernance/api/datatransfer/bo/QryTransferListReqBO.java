/*
 * Paged query filter for transfer tasks by table name, description, status and database source.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 查询转换任务列表入参
 */
@Data
public class QryTransferListReqBO extends SwapReqPageBO {


    private String tableName;
    private String tableDesc;
    private String tableStatus;
    private String databaseSource;

}
