package com.quanovio.data.indicator.api.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.MarketTaskSqlRspBO;
import com.quanovio.data.indicator.api.bo.EditMarkTaskInfoReqBO;

/**
 * 集市任务sql查询
 */
public interface MarketTaskSqlService {

    /**
     * 集市任务sql查询
     *
     * @param reqBO
     */
    MarketTaskSqlRspBO getMarketTaskSql(EditMarkTaskInfoReqBO reqBO);

}
