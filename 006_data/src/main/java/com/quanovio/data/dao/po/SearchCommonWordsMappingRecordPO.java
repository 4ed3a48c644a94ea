package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 通用词改写映射表 search_common_words_mapping_record
 */
@Data
public class SearchCommonWordsMappingRecordPO {

    /** 主键 */
    private Long wMId;
    /** 通用词id */
    private Long wId;
    /** 改写词 */
    private String wReName;
    /** 状态 0-停用 1-启用 */
    private Integer wReStatus;
    /** 改写词权重 */
    private Integer wReWeight;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
