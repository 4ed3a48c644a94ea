package com.quanovio.data.datashare.api.service;

import com.quanovio.data.datashare.api.bo.DataApiConfigReqBo;
import com.quanovio.data.datashare.api.bo.DataApiSubRecordReqBO;
import com.quanovio.data.datashare.api.bo.QryApiConfigPageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description: API服务</p>
 **/
public interface DataApiOnOffService {
    /**
     * 查询API服务列表
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    QryApiConfigPageListRspBO queryApiOnOffList(DataApiConfigReqBo reqBO)throws ZTBusinessException;

    /**
     * 上线服务
     * @param dataApiConfigReqBo
     * @throws ZTBusinessException
     */
    void onApi(DataApiConfigReqBo dataApiConfigReqBo)throws ZTBusinessException;

    /**
     * 下线服务
     * @param dataApiConfigReqBo
     * @throws ZTBusinessException
     */
    void offApi(DataApiConfigReqBo dataApiConfigReqBo)throws ZTBusinessException;

    /**
     * 服务上线列表
     * @param dataApiConfigReqBo
     * @return
     * @throws ZTBusinessException
     */
    QryApiConfigPageListRspBO queryApiOnList(DataApiConfigReqBo dataApiConfigReqBo) throws ZTBusinessException;

    /**
     * 订阅服务
     * @param reqBO
     * @throws ZTBusinessException
     */
    void subscribeApi(DataApiSubRecordReqBO reqBO) throws ZTBusinessException;
}
