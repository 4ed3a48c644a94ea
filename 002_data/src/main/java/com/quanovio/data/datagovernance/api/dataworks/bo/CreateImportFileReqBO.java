/*
 * Serializable bean holding the configuration for one table in a compression task. It groups the
 * owning department, table and file names, column definitions, cleaning rules and cycle, and the
 * working and validity time windows. It also carries the target database, task codes and types,
 * and an optional query condition with a row limit. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for every field. The capitalized TaskCode field still yields
 * getTaskCode and setTaskCode. Instances are gathered in the list held by
 * CreateImportFileListReqBO.
 */
package com.quanovio.data.datagovernance.api.dataworks.bo;

import com.quanovio.data.api.bo.ColumnBO;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description 压缩任务所需配置文件信息
 */
@Data
public class CreateImportFileReqBO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 8012793808764808114L;
    /**
     * 部门编号
     */
    private String deptNo;
    /**
     * 部门名称
     */
    private String deptName;
    /**
     * 表名
     */
    private String tableName;
    /**
     * 文件名称（包含目录）
     */
    private String tableNameContent;
    /**
     * 文件系统名称（孵化）
     */
    private String swapMode;
    /**
     * 表字段bo
     */
    private List<ColumnBO> columnBo;
    /**
     * 表业务名称(业务名称)
     */
    private String swapTableName;
    /**
     * 文件的业务分类（导入文件、导出文件）
     */
    private String bizType;
    /**
     * 表对应的清洗规则
     */
    private List<CleanRuleInfoBO> tableCleanRuleInfoBO;
    /**
     *  清洗周期
     */
    private String cleanCycle;
    /**
     * 工作开始时间
     */
    private Date workStartTime;
    /**
     * 工作结束时间
     */
    private Date workEndTime;
    /**
     * 适用的数据库信息
     */
    private String suitDb;
    /**
     * 任务编码
     */
    private Long TaskCode;
    /**
     * 任务大类 IMPORT EXPORT ETL
     */
    private String taskBigType;
    /**
     * 任务子类型  01 11 12 13  DB:'入库' 'DB_CROND:', '入库（增量）' 'DB_UPDATE:', '入库（覆盖）' 'DB_ZIPPER:', '入库（拉链）')
     */
    private String taskSubType;

    /**
     *  表编码
     */
    private Long tableCode;
    /**
     *  数据库编码
     */
    private String databaseCode;
    /**
     *  生效日期
     */
    private Date effDate;
    /**
     *  失效时间
     */
    private Date expDate;
    /**
     *  查询条件
     */
    private String qryWhere;
    /**
     *  查询条数
     */
    private Integer limitNum;

}
