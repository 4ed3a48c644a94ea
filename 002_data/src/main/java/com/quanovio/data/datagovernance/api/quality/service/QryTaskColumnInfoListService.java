package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryTaskColumnInfoListReqBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询数据质量评分表字段列表接口
 */
public interface QryTaskColumnInfoListService {
    /**
     * 方法描述：
     *
     * @param reqBO 评分表字段列表请求参数
     * @return com.quanovio.data.datagovernance.api.quality.bo.QryTaskColumnInfoListRspBO
     * @throws ZTBusinessException
     */
    QryTaskColumnInfoListRspBO qryTaskColumnInfoList(QryTaskColumnInfoListReqBO reqBO) throws ZTBusinessException;
}
