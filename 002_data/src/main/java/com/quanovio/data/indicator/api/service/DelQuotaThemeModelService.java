/*
 * Declares a single void operation taking ThemeModelReqBO, so failure surfaces only as a thrown
 * ZTBusinessException.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.ThemeModelReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface DelQuotaThemeModelService {
    /**
     * 删除资产分类的模型
     * @param reqBO
     * @throws ZTBusinessException
     */
    public void delQuotaThemeModel(ThemeModelReqBO reqBO) throws ZTBusinessException;
}
