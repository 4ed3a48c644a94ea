/*
 * Answers a table lookup with the table's code, name, description and partition column, plus its
 * column list. @Data equality compares these fields only, not the RspBaseBO fields.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询(并登记)表及字段信息
 */
@Data
public class QryTableInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tableCode;    // 表编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String partitionColumn;    // 分区字段
    private List<ColumnBO> columnBOList;    // 字段列表
}
