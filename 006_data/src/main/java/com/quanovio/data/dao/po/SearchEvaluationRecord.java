package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 效果测评记录表 search_evaluation_record
 */
@Data
public class SearchEvaluationRecord {

    /** 主键 */
    private Long evalId;
    /** 测评名称 */
    private String evalName;
    /** 测评描述 */
    private String evalDesc;
    /** 测评词条总数 */
    private Integer evalWTotal;
    /** 已完成词条数 */
    private Integer evalCompleteTotal;
    /** 测评状态 */
    private Integer evalStatus;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
