/*
 * Same shape as CleanStarRocksSqlService but with four builders: DDL, DR, SL and SUM. Each turns a
 * CreateImportFileReqBO into SqlContentBo, and there is no DF or DM variant.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;
import com.quanovio.data.datagovernance.api.dataworks.bo.CreateImportFileReqBO;

/**
 * @description: 质量监控 生成 Sql
 **/
public interface QualityStarRocksSqlService {

    SqlContentBo getStarRocksDDLSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksDRSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksSLSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksSUMSql(CreateImportFileReqBO createImportFileReqBO);
}
