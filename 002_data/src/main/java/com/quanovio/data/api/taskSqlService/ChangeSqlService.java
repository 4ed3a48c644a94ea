/*
 * Builds change SQL. An insert statement comes from a transfer query and DDL from a table request,
 * each as SqlContentBo, and getType names the implementation.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.bo.CreateSqlReqBo;
import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface ChangeSqlService {

    String getType();

    SqlContentBo getChangeInsertSql(QryTransferInfoReqBO qryTransferInfoReqBO)throws ZTBusinessException;

    SqlContentBo getChangeDDLSql(CreateSqlReqBo createSqlReqBo);
}
