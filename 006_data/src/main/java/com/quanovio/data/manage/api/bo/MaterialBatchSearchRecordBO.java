/*
 * Describes one batch of material searches: its name, description and status, how many materials
 * it holds and how many are done. Progress is kept as text, not as a number like the two counts.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 物料批量搜索记录
 */
@Data
public class MaterialBatchSearchRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 批次id */
    private Long batchId;

    /** 批次名称 */
    private String batchName;

    /** 批次描述 */
    private String batchDesc;

    /** 批次状态 */
    private Integer batchStatus;

    /** 物料总数 */
    private Integer batchWTotal;

    /** 完成数 */
    private Integer batchCompleteTotal;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 进度 */
    private String progress;
}
