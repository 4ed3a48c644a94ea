package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 任务发布 */
@Data
public class TaskPublishPO {
    private Long unid;    //唯一ID
    private Long taskCode;    //任务编码
    private String publishName;    //发布名称
    private String nodeType;    //节点类型
    private String modifyType;    //变更类型
    private String status;    //状态
    private String[] statusList;    //状态列表(查询)
    private String jobId;    //作业ID
    private String remark;    //备注
    private Date createTime;    //创建时间
    private Date publishTime;    //发布时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String publishOperId;    //发布人编码
    private String publishOperName;    //发布人名称
}
