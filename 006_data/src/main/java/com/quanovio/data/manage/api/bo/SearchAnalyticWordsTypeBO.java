/*
 * Describes one analytic word category bound to an index field. It holds a status, a position in
 * the sort order, and isUp and isDown flags that say whether it can move within that order.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 解析词类目
 */
@Data
public class SearchAnalyticWordsTypeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 索引字段 */
    private String indexField;

    /** 类目名称 */
    private String tName;

    /** 状态 */
    private Integer tStatus;

    /** 排序 */
    private Integer order;

    /** 可否上移 */
    private Boolean isUp;

    /** 可否下移 */
    private Boolean isDown;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
