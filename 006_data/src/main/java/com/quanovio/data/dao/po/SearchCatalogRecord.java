package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;

/**
 * 四级类目表 search_catalog_record
 */
@Data
public class SearchCatalogRecord {

    /** 类目编码（主键） */
    private String cId;
    /** 类目名称 */
    private String cName;
    /** 类目描述 */
    private String cDesc;
    /** 类目层级 */
    private Integer cLevel;
    /** 状态 0-停用 1-启用 */
    private Integer cStatus;
    /** 排序 */
    private Integer order;
    /** 父级类目编码 */
    private String pCId;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
