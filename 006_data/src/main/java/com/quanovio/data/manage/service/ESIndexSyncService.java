/*
 * Declares four operations for moving model data into ElasticSearch, each taking a
 * ModelDataToEsReqBO and each able to throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.FlushEsIndexRsqBO;
import com.quanovio.data.manage.api.bo.ModelDataToEsReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

public interface ESIndexSyncService {

    Map<String,String> modelDataToEsSynchronizer(ModelDataToEsReqBO modelDataToEsReqBO) throws ZTBusinessException;

    /**
     * The parameter named sourceType is the whole request object, not a bare type code.
     */
    void pauseSyncTask(ModelDataToEsReqBO sourceType) throws ZTBusinessException;

    void flushEsIndex(ModelDataToEsReqBO modelDataToEsReqBO) throws ZTBusinessException;

    FlushEsIndexRsqBO getFlushEsIndexProgress(ModelDataToEsReqBO getFlushEsIndexProgressReqBO) throws ZTBusinessException;
}
