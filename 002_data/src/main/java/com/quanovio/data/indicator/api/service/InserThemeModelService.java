/*
 * Declares a create and an update operation that both take InsertThemeModelReqBO, so one request
 * type carries the model for both; neither returns a result, and failures surface as
 * ZTBusinessException.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.InsertThemeModelReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface InserThemeModelService {
    /**
     * 新增资产分类数模型
     * @param reqBO
     * @throws ZTBusinessException
     */
    public void inserThemeModel(InsertThemeModelReqBO reqBO) throws ZTBusinessException;

    /**
     * 编辑资产分类数模型
     * @param reqBO
     * @throws ZTBusinessException
     */
    public void updateThemeModel(InsertThemeModelReqBO reqBO) throws ZTBusinessException;
}
