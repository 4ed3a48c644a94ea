package com.quanovio.data.statistics.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Returns department names, table names and table descriptions as three independent string lists;
 * nothing in the type ties entries at the same index together.
 */
@Data
public class QryTableInfoRepParaStatisticsRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 部门名称
    private List<String> deptNameList;
    // 表名
    private List<String> tableNameList;
    // 表描述
    private List<String> tableDescList;
}
