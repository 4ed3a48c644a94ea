/*
 * Serves index-template lookups and re-runs data sync for a search index. syncTaskReTry loads the
 * template for the index type and refuses to run while a Redis key marks a sync or flush on the
 * same index name. It then drops and recreates the target, a Milvus collection for esType TYPE_5
 * and an Elasticsearch index otherwise, and hands off to ESIndexSyncService to refill it.
 * selectESIndexTemplate copies one stored template into a response bean.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.EsIndexTemplateMapper;
import com.quanovio.data.dao.EsSyncRecordMapper;
import com.quanovio.data.dao.QuotaThemeModelMapper;
import com.quanovio.data.dao.po.EsIndexTemplate;
import com.quanovio.data.manage.api.bo.CreateEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.ModelDataToEsReqBO;
import com.quanovio.data.manage.api.bo.SyncTaskReTryReqBO;
import com.quanovio.data.manage.common.constant.ToOdpsCommConstant;
import com.quanovio.data.manage.service.ESIndexSyncService;
import com.quanovio.data.manage.service.ESIndexTemplateService;
import com.quanovio.data.manage.utils.ElasticsearchUtil;
import com.quanovio.data.manage.utils.MilvusUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

@Service
public class ESIndexTemplateServiceImpl implements ESIndexTemplateService {
    private static final Logger log = LoggerFactory.getLogger(ESIndexTemplateServiceImpl.class);
    @Autowired
    private EsIndexTemplateMapper esIndexTemplateMapper;

    @Autowired
    private QuotaThemeModelMapper quotaThemeModelMapper;

    @Autowired
    private EsSyncRecordMapper esSyncRecordMapper;

    @Autowired
    private EsIndexMapper esIndexMapper;

    @Autowired
    private ESIndexSyncService esIndexSyncService;

    /**
     * Base URL that replaces the "${url}" token in an Elasticsearch index configuration before the
     * index is created; the http.domain property overrides the default.
     */
    @Value("${http.domain:http://203.0.113.10:8007/searchengine}")
    private String httpUrl;

    /**
     * Supplies the Jedis pool that isLocked borrows connections from to check lock keys.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Looks up the template whose type equals reqBO's tType. A null type and a missing template
     * both throw ZTBusinessException, so callers never get an empty response. Properties are
     * copied by matching name.
     */
    @Override
    public ESIndexTemplateRspBO selectESIndexTemplate(ESIndexTemplateReqBO reqBO) throws ZTBusinessException {
        if (reqBO.getTType() == null) {
            throw new ZTBusinessException("查询索引模板失败");
        }
        ESIndexTemplateRspBO rspBO = new ESIndexTemplateRspBO();
        EsIndexTemplate po = esIndexTemplateMapper.selectBytType(reqBO.getTType());
        if (po == null) {
            throw new ZTBusinessException("索引模板不存在");
        }
        BeanUtils.copyProperties(po, rspBO);
        return rspBO;
    }

    @Override
    public void createEsIndex(CreateEsIndexReqBO reqBO) throws ZTBusinessException {
        //1. 校验入参
        validParams(reqBO);

    }

    /**
     * Rebuilds an index from scratch and starts a full resync. The required fields are checked
     * first, and the template must exist with a non-empty indexConfig. Both lock keys are checked
     * before anything is deleted, so an index under an active sync or flush is left untouched. A
     * failed delete or create stops the run with an exception before the sync call.
     */
    @Override
    public void syncTaskReTry(SyncTaskReTryReqBO reqBO) throws ZTBusinessException {
        log.info("数据同步重跑——————————入参信息:{}", reqBO.toString());
        //首先查询索引名称下是否有指定任务在执行，有任务执行提示错误信息
        if (reqBO.getmId() == null) {
            throw new ZTBusinessException("主题模型id必传");
        }
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("索引英文名称必传");
        }
        if (reqBO.getiType() == null) {
            throw new ZTBusinessException("索引类型必传");
        }
        //调用创建删除原索引，重新创建索引
        EsIndexTemplate bo = esIndexTemplateMapper.selectBytType(reqBO.getiType());

        if (bo != null && !StringUtils.isEmpty(bo.getIndexConfig())) {
            // Each check borrows its own connection from the pool, and isLocked closes it. The key
            // is "synch_esindex_lock_" plus the index name, e.g. "synch_esindex_lock_goods".
            boolean synchLocked = isLocked(cacheClient.getJedisPool().getResource(), "synch_esindex_lock", reqBO.getIndexSName());

            if (synchLocked) {
                throw new ZTBusinessException("有正在运行中的同步任务，请稍后再试！");
            }

            boolean flushLocked = isLocked(cacheClient.getJedisPool().getResource(), "flush_esindex_lock", reqBO.getIndexSName());

            if (flushLocked) {
                throw new ZTBusinessException("有正在运行中的刷新任务，请稍后再试！");
            }

            // The TYPE_5 branch deletes and recreates a Milvus collection from the same
            // indexConfig, with no URL substitution.
            if (ToOdpsCommConstant.esType.TYPE_5.equals(reqBO.getiType())) {
                Boolean isMiSuccess = MilvusUtil.delCollect(reqBO.getIndexSName());
                if (!isMiSuccess) {
                    throw new ZTBusinessException("删除milvus集合失败！");
                }
                Boolean createMiSuccess = MilvusUtil.createCollect(bo.getIndexConfig(), reqBO.getIndexSName());
                if (!createMiSuccess) {
                    throw new ZTBusinessException("创建milvus集合失败！");
                }
            } else {

                Boolean isSuccess = ElasticsearchUtil.delIndex(reqBO.getIndexSName());
                if (!isSuccess) {
                    throw new ZTBusinessException("删除es索引失败！");
                }
                // create index
                bo.setIndexConfig(StringUtils.isEmpty(bo.getIndexConfig()) ? "" : bo.getIndexConfig().replace("${url}", httpUrl));
                Boolean createSuccess = ElasticsearchUtil.createIndex(reqBO.getIndexSName(), bo.getIndexConfig());
                if (!createSuccess) {
                    throw new ZTBusinessException("创建es索引失败！");
                }
            }

            //组装数据 调用同步接口

            ModelDataToEsReqBO toEsReqBO = new ModelDataToEsReqBO();
            toEsReqBO.setIndexSName(reqBO.getIndexSName());
            toEsReqBO.setiType(reqBO.getiType());
            toEsReqBO.setmId(reqBO.getmId());
            // Only the fields set here reach the synchronizer; every other field of
            // ModelDataToEsReqBO keeps its default.
            toEsReqBO.setFlag(1);
            toEsReqBO.setUserId(reqBO.getUserId());
            toEsReqBO.setUsername(reqBO.getUsername());
            toEsReqBO.setAppId(reqBO.getAppId());
            toEsReqBO.setComFlag(reqBO.getComFlag());

            //调用数据同步接口
            esIndexSyncService.modelDataToEsSynchronizer(toEsReqBO);

        } else {
            // Reached when the template row is missing or its indexConfig is empty.
            throw new ZTBusinessException("索引模板不存在");
        }
    }

    /**
     * Reports whether the key lockkey + "_" + indexName exists in Redis; it only reads and never
     * sets the key. The finally block closes the Jedis even if exists throws, which returns it to
     * the pool. The caller must therefore pass a freshly borrowed resource and not use it again.
     */
    private boolean isLocked( Jedis jedis, String lockkey, String indexName) {
        try {
            return jedis.exists(lockkey + "_" + indexName);
        } finally {
            jedis.close();
        }
    }


    private void validParams(CreateEsIndexReqBO reqBO) {
    }

}
