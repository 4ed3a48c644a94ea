/*
 * Carries category query and edit fields with paging. oldTWeight sits next to tWeight so that the
 * weight before an edit is available alongside the new one.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 频用词类目入参
 */
@Data
public class SearchFrequentUsedWordsTypeReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 类目id */
    private Long typeId;

    /** 类目名称 */
    private String tName;

    /** 状态 */
    private Integer tStatus;

    /** 权重 */
    private Float tWeight;

    /** 修改前权重 */
    private Float oldTWeight;

    /** 索引字段 */
    private String indexField;
}
