/*
 * Carries the full detail of one scene back to callers: its ids, name, title and remark, user
 * total, dedup flag, operator, timestamps, its labels as objects, and the scheduling settings of
 * cycle type, interval, cron expression, timeout and status. Lombok @Data generates every getter,
 * setter, equals, hashCode and toString, so the class holds no logic.
 */
package com.quanovio.data.intelligent.api.bo;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class SceneInfoDetailRspBO {

    private Long           senceId;                    //     场景id
    private Long           labelId;                    //     标签id
    private Long           appId;                      //     应用id
    private Long           relSenceId;                 //     关联场景id
    private String         sName;                      //     场景名称
    private String         sTitle;                     //     场景说明
    private String         sRemark;                    //     描述
    private Integer        tNmus;                      //     用户总量
    private Byte           isDupRem;                   //     是否去重
    private String         operId;                     //     操作者id
    private String         operName;                   //     操作者名称
    private Date           createTime;                 //     创建时间
    private Date           updateTime;                 //     更新时间
    /**
     * A typed list of label objects, whereas the request type takes labels as a single String.
     */
    private List<LabelInfoBO> labelInfoBOS;               //     标签集合
    private String         taskCycle;                  //     周期类型
    private String         intervalCycle;              //     周期间隔
    private String         crontabExpression;          //     定时表达式
    private Integer        overTime;                   //     超时时间
    private String         status;                     //     状态

}
