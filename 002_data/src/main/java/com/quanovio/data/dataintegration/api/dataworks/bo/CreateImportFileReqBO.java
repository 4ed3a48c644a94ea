/*
 * Request parameters for building the scripts and config files of one table: department, table
 * name and comment, column list, source table name, business type, database code, and the schedule
 * (mode, cycle, frequency, effective and expiry dates). Every coded value is held as a String.
 * Lombok @Data generates public accessors even though the fields have no access modifier. Its
 * equals and hashCode compare only the fields declared here, not those inherited from ReqInfo.
 */
package com.quanovio.data.dataintegration.api.dataworks.bo;

import com.quanovio.data.api.bo.ColumnBO;
import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import java.util.List;

/**
 * 用于生成dataworks的脚本以及配置文件（传递参数）
 */
@Data
public class CreateImportFileReqBO extends ReqInfo {
    /**
     * Explicit version id for Java serialization; keep it unchanged unless the field layout
     * changes incompatibly.
     */
    private static final long serialVersionUID = 8012793808764808114L;
    /**
     * 部门编码
     */
    String deptNo;
    /**
     * 部门名称
     */
    String deptName;
    /**
     * 表明
     */
    String tableName;
    /**
     * 表注释
     */
    String tableNameContent;
    /**
     * 列信息
     */
    List<ColumnBO> columnBo;
    /**
     * sql的时候使用汇聚提供的原表名
     */
    String sourceTableName;
    /**
     * 业务类型(存在两个业务类型:integration-数据集成、dataassets-汇聚工程)
     */
    String bizType;

    /**
     * 数据库编码
     */
    String databaseCode;

    /**
     * 同步方式(全量-1,增量-2)
     */
    String swapMode;

    /**
     * 任务id
     */
    String taskId;

    /**
     * 同步周期(日-1,月-2)
     */
    String swapCycle;

    /**
     * 执行周期取值 ； 与周期配合使用
     */
    String swapFreq;

    /**
     * 有效日期
     */
    String effDate;

    /**
     * 失效日期
     */
    String expDate;
}
