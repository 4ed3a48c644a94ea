package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 调度任务分页查询入参
 */
@Data
public class QueryDispathTaskInfoListReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 1L;

    //任务名称
    private String taskName;
    //任务大类
    private String taskBigType;
    //任务子类
    private String taskSubType;
    //表名
    private String tableName;
    //表描述
    private String tableDesc;
    //部门名称
    private String deptName;
    //部门编码
    private String deptCode;
    //更新时间起 yyyy-MM-dd
    private String timeStart;
    //更新时间止 yyyy-MM-dd
    private String timeEnd;
    //任务状态,逗号分隔
    private String taskStatus;
}
