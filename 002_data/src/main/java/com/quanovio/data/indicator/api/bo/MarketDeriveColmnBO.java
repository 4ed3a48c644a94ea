package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Classname MarketDeriveColmnBO
 * @Description 打标 推导列 可选列的业务bo
 */
@Data
public class MarketDeriveColmnBO implements Serializable {

    /**
     * 列名称
     */
    private String colName;
    /**
     * 列别名
     */
    private String colAsName;
    /**
     * 所属表名
     */
    private String tableName;

    /**
     * 表别名
     */
    private String tableAsName;


    /**
     * 主题id
     */
    private Long dId;

    /**
     * 列类型
     */
    private String cType="0";

}
