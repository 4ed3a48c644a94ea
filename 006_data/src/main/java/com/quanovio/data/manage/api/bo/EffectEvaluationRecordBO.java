package com.quanovio.data.manage.api.bo;

import lombok.Data;

import java.util.Date;

@Data
public class EffectEvaluationRecordBO {

    private Long evalId;//评估id
    private String evalName;//评估名称
    private Integer evalWTotal;// 工单总数
    private Integer evalCompleteTotal;// 完成工单数
    private Integer evalStatus;// 任务状态
    private String evalDesc;// 评估描述
    private Date createTime;// 创建时间
    private Date updateTime;// 最近更新时间
    /**
     * progress is kept as text and is not computed here from evalCompleteTotal and evalWTotal.
     */
    private String progress;// 进度
}
