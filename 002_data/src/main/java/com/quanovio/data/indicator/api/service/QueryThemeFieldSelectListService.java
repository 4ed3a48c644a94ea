/*
 * Declares a single query whose only input is the base ReqInfo, returning QueryThemeFieldRspBO.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.QueryThemeFieldRspBO;
import com.quanovio.plugin.base.bo.ReqInfo;

/**
 * 查询指标的主题维度列表， 不涉及权限，不分页
 *
 */
public interface QueryThemeFieldSelectListService {
    QueryThemeFieldRspBO queryThemeFieldList(ReqInfo reqInfo);
}
