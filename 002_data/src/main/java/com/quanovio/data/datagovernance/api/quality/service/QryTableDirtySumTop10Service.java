package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryTableDirtySumTop10ReqBO;
import com.quanovio.data.quality.bo.QryTableDirtySumTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询脏数据总量TOP10接口
 */
public interface QryTableDirtySumTop10Service {
    /**
    * 方法描述：
    * @param reqBO 脏数据总量请求参数
    * @return com.quanovio.data.datagovernance.api.quality.bo.QryTableDirtySumTop10RspBO
    * @throws ZTBusinessException
    */
    QryTableDirtySumTop10RspBO qryTableDirtySumTop10(QryTableDirtySumTop10ReqBO reqBO) throws ZTBusinessException;
}
