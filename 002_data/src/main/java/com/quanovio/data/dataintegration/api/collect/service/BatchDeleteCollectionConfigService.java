/*
 * Declares one operation whose whole input is a BatchDeleteCollectionConfigReqBO; it returns
 * nothing, so callers learn of failure only through ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.BatchDeleteCollectionConfigReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * description 批量删除规则
 */
public interface BatchDeleteCollectionConfigService {

    void batchDeleteCollectionConfig(BatchDeleteCollectionConfigReqBO batchDeleteCollectionConfigReqBO) throws ZTBusinessException;


}
