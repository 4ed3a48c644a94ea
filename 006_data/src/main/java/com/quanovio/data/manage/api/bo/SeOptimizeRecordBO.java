/*
 * Records one optimisation task for a search string: what recognition produced, what review
 * concluded, a processing status and timestamps. Both results are plain strings, so any structure
 * inside them is not typed here.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 搜索优化记录
 */
@Data
public class SeOptimizeRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 优化任务id */
    private Long optimizeId;

    /** 搜索词 */
    private String queryStr;

    /** 识别结果 */
    private String recognizeResult;

    /** 审核结果 */
    private String reviewResult;

    /** 处理状态 */
    private Integer resStatus;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
