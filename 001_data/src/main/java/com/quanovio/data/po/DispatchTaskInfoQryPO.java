package com.quanovio.data.po;

import java.util.Date;
import java.util.List;

import lombok.Data;

/** 调度任务查询 */
@Data
public class DispatchTaskInfoQryPO {
    private String taskName;    //任务名称
    private String taskBigType;    //任务大类
    private String taskSubType;    //任务子类
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private List<String> taskStatusStr;    //任务状态列表
    private Date timeStart;    //时间起
    private Date timeEnd;    //时间止
    private String orderBy;    //排序
}
