package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.DeleteCleanTableReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 删除清洗表信息
 */
public interface DeleteCleanTableService {
    /**
     * 删除清洗表信息
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    void deleteCleanTable(DeleteCleanTableReqBO reqBO) throws ZTBusinessException;
}
