/*
 * Holds one stop word with its status and timestamps. When the row appears in an import's failed
 * list, failMsg holds the reason.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 停用词
 */
@Data
public class SearchStopWordsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 停用词 */
    private String stopWord;

    /** 状态 */
    private Integer sStatus;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 失败原因 */
    private String failMsg;
}
