package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.ThemeModelDataPreviewReqBO;
import com.quanovio.data.indicator.api.bo.ThemeModelManageRspBO;
import com.quanovio.data.indicator.api.bo.ThemeModelReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标服务
 */
public interface QueryQuotaThemeListService {
    /**
     * 查询资产分类列表
     * @param reqBO
     */
    ThemeModelManageRspBO queryQuotaThemeList(ThemeModelReqBO reqBO) throws ZTBusinessException;

    /**
     * 指标模型数据预览
     * @param reqBO
     */
    ThemeModelManageRspBO queryThemeModelDataPreview(ThemeModelDataPreviewReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询模型字段
     * @param reqBO
     */
    ThemeModelManageRspBO queryModelField(ThemeModelReqBO reqBO) throws ZTBusinessException;
}
