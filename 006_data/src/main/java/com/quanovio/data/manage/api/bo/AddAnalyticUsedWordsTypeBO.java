/*
 * Request object that carries the analytic word types to add as a single JSON array string, next
 * to the ReqInfo fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 新增解析词类目入参
 */
@Data
public class AddAnalyticUsedWordsTypeBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 新增解析词类目列表(JSON数组) */
    private String analyticWordsList;
}
