/*
 * Response holding query and create-table SQL text for two stores, adding these string fields and
 * Lombok accessors on top of the RspBaseBO fields.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class MarketTaskSqlRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 6367295715348303059L;

    //Sr库表查询脚本
    private String selectSRSql;

    //CickHouse库任务表查询脚本
    private String selectCHSql;

    //Sr库表建表脚本
    private String createSRTableSql;

    //CickHouse库任务表建表脚本
    private String createCHTableSql;

}
