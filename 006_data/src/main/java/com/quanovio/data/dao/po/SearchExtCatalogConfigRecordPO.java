package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 外部类目映射表 search_ext_catalog_config_record
 */
@Data
public class SearchExtCatalogConfigRecordPO {

    /** 主键 */
    private Long id;
    /** 外部类目id */
    private String extCId;
    /** 四级类目编码 */
    private String cId;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
