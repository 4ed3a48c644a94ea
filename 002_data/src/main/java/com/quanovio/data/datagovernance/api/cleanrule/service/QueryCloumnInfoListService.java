package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 获取数据库对应的表以及字段信息（列表）
 */
public interface QueryCloumnInfoListService {
    /**
     * 获取数据库对应的表以及字段信息（列表）
     * @param queryDatabaseInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryCloumnInfoListRspBO queryCloumnInfoList(QueryCloumnInfoListReqBO queryDatabaseInfoListReqBO) throws  ZTBusinessException;

    /**
     * 获取共享资源中shareId对应的字段信息
     *
     * @param queryShareCloumnReqBo
     * @throws ZTBusinessException
     */
    QueryCloumnInfoListRspBO queryShareCloumnInfo(QueryCloumnInfoListReqBO queryShareCloumnReqBo) throws ZTBusinessException;
}
