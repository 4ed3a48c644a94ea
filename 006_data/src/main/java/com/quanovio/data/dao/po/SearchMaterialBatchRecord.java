package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 物料批量搜索记录表 search_material_batch_record
 */
@Data
public class SearchMaterialBatchRecord {

    /** 主键 */
    private Long batchId;
    /** 批次名称 */
    private String batchName;
    /** 批次描述 */
    private String batchDesc;
    /** 批次状态 */
    private Integer batchStatus;
    /** 物料总数 */
    private Integer batchWTotal;
    /** 已完成数 */
    private Integer batchCompleteTotal;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
