package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.AddTableInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 配置表清洗
 */
public interface AddTableInfoService {
    /**
     * 配置表清洗
     * @param tableInfoReqBO
     * @throws ZTBusinessException
     */
    void addTableInfo(AddTableInfoReqBO tableInfoReqBO) throws ZTBusinessException;
}
