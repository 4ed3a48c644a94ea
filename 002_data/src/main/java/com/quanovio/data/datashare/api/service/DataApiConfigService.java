package com.quanovio.data.datashare.api.service;

import com.quanovio.data.datashare.api.bo.AddDataApiConfigReqBO;
import com.quanovio.data.datashare.api.bo.DataApiConfigReqBo;
import com.quanovio.data.datashare.api.bo.EditDataApiConfigReqBO;
import com.quanovio.data.datashare.api.bo.GetDataApiConfigRspBO;
import com.quanovio.data.datashare.api.bo.QryApiConfigPageListRspBO;
import com.quanovio.data.datashare.api.bo.SelectIsRecordedRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description: API配置及登记</p>
 **/
public interface DataApiConfigService {
    /**
     * 添加接口
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    void addDataApiConfig(AddDataApiConfigReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询API登记列表
     * @param dataApiConfigReqBo
     * @return
     * @throws ZTBusinessException
     */
    QryApiConfigPageListRspBO queryApiInfoList(DataApiConfigReqBo dataApiConfigReqBo) throws ZTBusinessException;

    /**
     * 根据id删除接口
     * @param dataApiConfigReqBo
     * @throws ZTBusinessException
     */
    void deleteApiInfo(DataApiConfigReqBo dataApiConfigReqBo) throws ZTBusinessException;

    /**
     * 获取API详情
     * @param dataApiConfigReqBo
     * @return
     * @throws ZTBusinessException
     */
    GetDataApiConfigRspBO getApiInfo(DataApiConfigReqBo dataApiConfigReqBo) throws ZTBusinessException;

    /**
     * 修改API接口
     * @param reqBO
     * @throws ZTBusinessException
     */
    void editApiInfo(EditDataApiConfigReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询当前接口有无挂接记录
     * @param reqBo
     * @return
     * @throws ZTBusinessException
     */
    SelectIsRecordedRspBO selectInterfaceIsRecordedByApiId(DataApiConfigReqBo reqBo) throws ZTBusinessException;

}
