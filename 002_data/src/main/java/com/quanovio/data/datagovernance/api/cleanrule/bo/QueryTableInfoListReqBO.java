/*
 * Carries the filters for a table list query on top of the ReqInfo base: repository code, table
 * name, task big type, environment flag and target organization ids.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

@Data
public class QueryTableInfoListReqBO extends ReqInfo {

    /**
     * 数据仓存储库标识
     * 查询条件
     */
    private String databaseCode;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * 任务大类
     */
    private String taskBigType;

    /**
     * 环境标识
     */
    private String envFlag;

    /**
     * 要查询的目标组织id集合
     * 查询条件
     */
    private List<Long> orgList;
}
