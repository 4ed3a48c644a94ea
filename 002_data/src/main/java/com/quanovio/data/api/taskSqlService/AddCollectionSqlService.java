/*
 * Builds SQL for added collection data. Implementations report their kind through getType and
 * build SqlContentBo from a CreateSqlReqBo.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.bo.CreateSqlReqBo;
import com.quanovio.data.api.dolphinscheduler.bo.SqlNode;
import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;

/**
 * @description: 生成附加数据 定义 sql
 **/
public interface AddCollectionSqlService {

    String getType();

    /**
     * @description: 获取数据集成Sql 方法
     * @param createSqlReqBo 创建SQL信息
     * @return: SqlContentBo
     */
    SqlContentBo getDDLSql(CreateSqlReqBo createSqlReqBo);

    /**
     * Returns nothing, so any result has to reach the caller through the passed SqlNode or through
     * other side effects.
     */
    void getMAXSql(SqlNode sqlNode,CreateSqlReqBo createSqlReqBo,String type);

    SqlContentBo getSYNCSql(CreateSqlReqBo createSqlReqBo);

    SqlContentBo getSumSql(CreateSqlReqBo createSqlReqBo);
}
