/*
 * Six builders each turn the same CreateImportFileReqBO into a SqlContentBo, one for each
 * statement kind in the method suffix: DDL, DR, DF, SL, SUM and DM. Unlike the collection SQL
 * services, it has no getType.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;
import com.quanovio.data.datagovernance.api.dataworks.bo.CreateImportFileReqBO;

/**
 * @description: 生成数据清洗 StarRock Sql
 **/
public interface CleanStarRocksSqlService {

    SqlContentBo getStarRocksDDLSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksDRSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksDFSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksSLSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksSUMSql(CreateImportFileReqBO createImportFileReqBO);

    SqlContentBo getStarRocksDMSql(CreateImportFileReqBO createImportFileReqBO);
}
