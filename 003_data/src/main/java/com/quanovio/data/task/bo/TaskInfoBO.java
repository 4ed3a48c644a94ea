package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交换任务信息
 */
@Data
public class TaskInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键
    private Long unid;
    //任务ID
    private String taskId;
    //任务名称
    private String taskName;
    //任务描述
    private String taskDesc;
    //数据源编码
    private String databaseCode;
    //源表
    private String sourceTable;
    //交换表
    private String databaseTable;
    //交换周期
    private String swapCycle;
    //交换周期名称
    private String swapCycleName;
    //交换方式
    private String swapMode;
    //交换方式名称
    private String swapModeName;
    //分区方式
    private String partionMode;
    //分区方式名称
    private String partionModeName;
    //分区条件
    private String partionWhere;
    //查询条件
    private String queryWhere;
    //需求说明
    private String needDesc;
    //配置状态
    private String configState;
    //资源ID
    private Long resourceId;
    //更新时间
    private Date updateTime;
}
