package com.quanovio.data.datashare.api.service;

import com.quanovio.data.datashare.api.bo.DataApiConfigReqBo;
import com.quanovio.data.datashare.api.bo.QryApiConfigPageListRspBO;
import com.quanovio.data.datashare.api.bo.QryApiOperRecordRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description: API登记</p>
 **/
public interface DataApiRegisterService {

    /**
     * 获取API登记列表
     *
     * @return
     * @throws ZTBusinessException
     */
    QryApiConfigPageListRspBO queryApiRegisterList(DataApiConfigReqBo reqBO) throws ZTBusinessException;


    /**
     * 审核接口
     * @param reqBO
     * @throws ZTBusinessException
     */
    void auditApi(DataApiConfigReqBo reqBO) throws ZTBusinessException;

    /**
     * 查询接口登记历史列表
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    QryApiOperRecordRspBO queryApiHistoryList(DataApiConfigReqBo reqBO) throws ZTBusinessException;
}
