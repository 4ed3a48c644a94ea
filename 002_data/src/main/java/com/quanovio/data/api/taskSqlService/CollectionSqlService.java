/*
 * Builds collection SQL. Every builder takes a CreateSqlReqBo and returns SqlContentBo, and
 * getType names the implementation.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.bo.CreateSqlReqBo;
import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;

/**
 * @description: 生成数据集成Sql
 **/
public interface CollectionSqlService {

    String getType();

    /**
    * @description: 获取数据集成Sql 方法
     * @param createSqlReqBo 创建SQL信息
    * @return: SqlContentBo
    */
    SqlContentBo getDDLSql(CreateSqlReqBo createSqlReqBo);

    SqlContentBo getIncrementTran(CreateSqlReqBo createSqlReqBo);

    SqlContentBo getSumSql(CreateSqlReqBo createSqlReqBo);

    SqlContentBo kfkContent(CreateSqlReqBo createSqlReqBo);

    /**
     * The only builder here that also takes a task code, passed as a String rather than the
     * Integer used by the DataX and SFTP services.
     */
    SqlContentBo getDDLSqlByKF(CreateSqlReqBo createSqlReqBo, String excTaskCode);

    SqlContentBo addPDDLSql(CreateSqlReqBo createSqlReqBo);

    SqlContentBo truDDLSql(CreateSqlReqBo createSqlReqBo);
}
