package com.quanovio.data.datashare.api.service;

import com.quanovio.data.datashare.api.bo.DataAppInfoReqBO;
import com.quanovio.data.datashare.api.bo.DataAppInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description: 应用服务</p>
 **/
public interface DataAppConfigService {
    /**
     * 查询应用列表
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    DataAppInfoRspBO queryApplicationList(DataAppInfoReqBO reqBO)throws ZTBusinessException;
    /**
     * 查询应用列表
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    DataAppInfoRspBO queryAppAllList(DataAppInfoReqBO reqBO)throws ZTBusinessException;
    /**
     * 添加应用管理
     * @param reqBO
     * @throws ZTBusinessException
     */
    void addDataAppConfig(DataAppInfoReqBO reqBO) throws ZTBusinessException;
    /**
     * 修改应用信息
     * @param reqBO
     * @throws ZTBusinessException
     */
    void updateDataAppConfig(DataAppInfoReqBO reqBO) throws ZTBusinessException;
    /**
     * 上下线
     * @param reqBO
     * @throws ZTBusinessException
     */
    void onOffDataAppConfig(DataAppInfoReqBO reqBO) throws ZTBusinessException;
    /**
     * 查询关联机构
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    DataAppInfoRspBO queryOrgList( DataAppInfoReqBO reqBO) throws ZTBusinessException;
}
