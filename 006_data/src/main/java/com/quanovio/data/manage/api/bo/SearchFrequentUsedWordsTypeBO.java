/*
 * Holds one frequent-word category: its name, the index field and numeric index type it applies
 * to, a Float weight, a status and timestamps. failMsg carries the reason when the category is
 * returned in an import's failed list.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 频用词类目
 */
@Data
public class SearchFrequentUsedWordsTypeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 类目id */
    private Long typeId;

    /** 类目名称 */
    private String tName;

    /** 索引字段 */
    private String indexField;

    /** 索引类型 */
    private Integer indexType;

    /** 权重 */
    private Float tWeight;

    /** 状态 */
    private Integer tStatus;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 失败原因 */
    private String failMsg;
}
