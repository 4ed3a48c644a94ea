package com.quanovio.data.taskpublish.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 任务发布记录
 */
@Data
public class TaskPublishBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键
    private Long unid;
    //任务编码
    private Long taskCode;
    //发布名称
    private String publishName;
    //节点类型(HIVE/FLINK)
    private String nodeType;
    //节点类型描述
    private String nodeTypeDesc;
    //变更类型
    private String modifyType;
    //变更类型描述
    private String modifyTypeDesc;
    //发布状态
    private String status;
    //发布状态描述
    private String statusDesc;
    //调度作业ID
    private String jobId;
    //备注
    private String remark;
    //操作人ID
    private String operId;
    //操作人
    private String operName;
    //创建时间
    private Date createTime;
    //发布人ID
    private String publishOperId;
    //发布人
    private String publishOperName;
    //发布时间
    private Date publishTime;
    //文件列表
    private List<FileInfoBO> fileInfoBOList;
}
