package com.quanovio.data.dao.po;

import lombok.Data;

/**
 * 排序配置表 search_sort_config
 */
@Data
public class SearchSortConfig {

    /** 配置名（主键） */
    private String confName;
    /** 配置值 */
    private String confValue;
    /** 是否开启 */
    private Integer isOpen;
    /** 是否复合配置 */
    private Integer isComplex;
}
