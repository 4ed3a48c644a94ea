/*
 * Holds one frequent word with its category, given both as typeId and as the tName and indexField
 * values, plus a status and timestamps. failMsg carries the reason when the word comes back in an
 * import's failed list.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 频用词
 */
@Data
public class SearchFrequentUsedWordsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 频用词 */
    private String fWord;

    /** 类目id */
    private Long typeId;

    /** 类目名称 */
    private String tName;

    /** 索引字段 */
    private String indexField;

    /** 状态 */
    private Integer fStatus;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 失败原因 */
    private String failMsg;
}
