package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 交换任务 */
@Data
public class TaskInfoPO {
    private Long unid;    //唯一ID
    private String taskId;    //任务ID
    private String taskName;    //任务名称
    private String taskDesc;    //任务描述
    private String swapCycle;    //交换周期
    private String needDesc;    //需求描述
    private String configState;    //配置状态
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
