/*
 * Lists one table with its code, name and description, and with the code and name of the data
 * source it belongs to.
 */
package com.quanovio.data.datatransfer.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 表信息
 */
@Data
public class TableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tableCode;    // 表编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String databaseCode;    // 数据源编码
    private String databaseName;    // 数据源名称
}
