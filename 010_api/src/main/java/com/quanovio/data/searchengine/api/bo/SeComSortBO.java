/*
 * Sort key for composite ordering: the column to order by plus a direction code.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 综合排序
 */
@Data
public class SeComSortBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 排序字段 */
    private String orderByColumn;

    /** 排序方式：0 降序，其他 升序 */
    private Integer orderType;
}
