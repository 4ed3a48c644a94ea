package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 物料批量搜索词条表 search_material_batch_word_record
 */
@Data
public class SearchMaterialBatchWordRecord {

    /** 主键 */
    private Long batchWId;
    /** 批次id */
    private Long batchId;
    /** 序号 */
    private String batchNo;
    /** 物料名称 */
    private String batchMaterialName;
    /** 物料编码 */
    private String batchMaterialCode;
    /** 物料单位 */
    private String batchMaterialUnit;
    /** 词条状态 */
    private Integer batchWStatus;
    /** 物料是否存在 */
    private Integer materialExists;
    /** 搜索耗时 */
    private Long searchTakeUpTime;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
