package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Classname MarketTaskColmnBO
 * @Description 打标任务可选列业务bo
 */
@Data
public class MarketTaskColmnBO implements Serializable {

    /**
     *  列名称
     */
    private String colName;

    /**
     *  列别名
     */
    private String colAsName;

    /**
     * 列注释
     */
    private String colComment;
    /**
     * 表名
     */
    private String tableName;

    /**
     * 表别名
     */
    private String tableAsName;

    /**
     * 列类型
     */
    private String cType;

}
