/*
 * Detail view of one dispatch task: its scheduling fields and status, the source table's data
 * source, name and description, the validity date range, and the table-level and column-level
 * rules as typed lists.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.datagovernance.api.quality.bo.ColumnRuleBO;
import com.quanovio.data.datagovernance.api.quality.bo.TableRuleBO;
import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 调度任务详情(任务字段由调度任务记录复制)
 */
@Data
public class QueryTaskInfoDetailRspBO extends RspBaseBO implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the field layout,
     * so adding a field does not by itself break reading older streams.
     */
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
    //任务名称
    private String taskName;
    //任务大类
    private String taskBigType;
    //任务子类
    private String taskSubType;
    //表编码
    private Long tableCode;
    //任务周期
    private String taskCycle;
    //Crontab表达式
    private String crontabExpression;
    //任务状态
    private String taskStatus;
    //数据源名称
    private String databaseName;
    //表名
    private String tableName;
    //表描述
    private String tableDesc;
    //生失效日期 yyyy-MM-dd~yyyy-MM-dd
    private String dateRange;
    //表级规则
    private List<TableRuleBO> tableRuleBOList;
    //字段及字段规则
    private List<ColumnRuleBO> columnRuleBOList;
}
