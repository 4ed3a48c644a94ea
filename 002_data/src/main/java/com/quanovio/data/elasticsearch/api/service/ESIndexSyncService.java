/*
 * Declares the calls that copy model data into Elasticsearch indexes, pause that sync, flush an
 * index and report flush progress. Every method takes the same ModelDataToEsReqBO request and may
 * throw ZTBusinessException.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.FlushEsIndexRsqBO;
import com.quanovio.data.elasticsearch.api.bo.ModelDataToEsReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

public interface ESIndexSyncService {

    Map<String, String> modelDataToEsSynchronizer(ModelDataToEsReqBO reqBO) throws ZTBusinessException;


    //暂停
    void pauseSyncTask(ModelDataToEsReqBO reqBO) throws ZTBusinessException;

    void flushEsIndex(ModelDataToEsReqBO reqBO) throws ZTBusinessException;

    //获取ES执行进度
    FlushEsIndexRsqBO getFlushEsIndexProgress(ModelDataToEsReqBO reqBO) throws ZTBusinessException;
}
