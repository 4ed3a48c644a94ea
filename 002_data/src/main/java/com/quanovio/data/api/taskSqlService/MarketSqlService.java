/*
 * Builds an insert statement as SqlContentBo from an EditMarkTaskInfoReqBO, may fail with
 * ZTBusinessException, and reports its kind through getType.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;
import com.quanovio.data.indicator.api.bo.EditMarkTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface MarketSqlService {

    String getType();

    SqlContentBo getMarketInsertSql(EditMarkTaskInfoReqBO editMarkTaskInfoReqBO)throws ZTBusinessException;
}
