package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 提供自动下载脚本的服务
 * 清洗任务
 */
public interface QueryCleanConfigInfoService {
    /**
     * 查询数据清洗配置信息
     *
     * @param reqBO
     */
    QueryCleanConfigInfoRspBO queryCleanConfigInfoService(QueryCleanConfigInfoReqBO reqBO) throws ZTBusinessException;
}
