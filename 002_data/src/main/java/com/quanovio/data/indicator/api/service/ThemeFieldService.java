/*
 * Declares the CRUD contract for theme dimension fields; most methods take ThemeFieldReqBO and
 * return ThemeFieldRspBO or nothing, and all but queryThemeApplicationList may throw
 * ZTBusinessException.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.ThemeFieldReqBO;
import com.quanovio.data.indicator.api.bo.ThemeFieldRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标主题维度CRUD服务
 */
public interface ThemeFieldService {

    void updateQuotaThemeField (ThemeFieldReqBO reqBO) throws ZTBusinessException;

    /**
     * Takes no arguments, so the result cannot depend on a caller-supplied request.
     */
    ThemeFieldRspBO queryThemeByPid () throws ZTBusinessException ;

    void saveThemeField (ThemeFieldReqBO reqBO) throws ZTBusinessException;

    ThemeFieldRspBO queryThemeByThemeName (ThemeFieldReqBO reqBO) throws ZTBusinessException;

    ThemeFieldRspBO queryThemeApplicationList (ThemeFieldReqBO reqBO);

    void deleteThemeField (ThemeFieldReqBO reqBO) throws ZTBusinessException;

    ThemeFieldRspBO selectQueryThemeByThemeName (ThemeFieldReqBO reqBO) throws ZTBusinessException;

    /**
     * The only method keyed by a raw id plus a String flag rather than a request object.
     */
    ThemeFieldRspBO selectQueryTheme(Long id,String flag) throws ZTBusinessException;

    int selectIndexCount(Long id) throws ZTBusinessException;

    int selectModelCount(Long id) throws ZTBusinessException;

    ThemeFieldRspBO queryThemeByThemeId (ThemeFieldReqBO reqBO) throws ZTBusinessException;
}
