package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 物料批量搜索返回记录表 search_material_batch_word_return_record
 */
@Data
public class SearchMaterialBatchWordReturnRecord {

    /** 主键 */
    private Long batchWRId;
    /** 词条id */
    private Long batchWId;
    /** 批次id */
    private Long batchId;
    /** 物料id */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 物料长描述 */
    private String materialDescLong;
    /** 物料单位 */
    private String materialUnit;
    /** 搜索响应（BLOB） */
    private String uccautSearchResponse;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
