package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 搜索优化记录表 se_optimize_record
 */
@Data
public class SeOptimizeRecord {

    /** 主键 */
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
