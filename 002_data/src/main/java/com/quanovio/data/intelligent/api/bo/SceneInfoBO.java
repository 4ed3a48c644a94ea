/*
 * Plain field holder for a scene record: ids that tie it to a label, an app and a related scene,
 * text fields, cycle and crontab timing fields, and status strings, all with Lombok accessors.
 */
package com.quanovio.data.intelligent.api.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Equality and hashing cover every field declared here, since the class only extends Object.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SceneInfoBO {
    private Long senceId;
    private Long labelId;
    private Long appId;
    private Long relSenceId;
    private String sName;
    private String sTitle;
    private String sRemark;
    private Integer tNmus;
    private Byte isDupRem;
    private String operId;
    private String operName;
    private Date createTime;
    private Date updateTime;
    private String linkNum;
    private String taskCycle;
    private String intervalCycle;
    private String crontabExpression;
    private Integer overTime;
    private String status;           //任务状态
    private String taskStatusDesc;   //任务状态描述
    private Integer qIdNumber;
    private String proStatus;
}
