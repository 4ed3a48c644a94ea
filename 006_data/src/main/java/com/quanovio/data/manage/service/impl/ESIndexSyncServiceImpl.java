/*
 * Copies rows of a model table from the "DATAPLAT" database into a search index named by the
 * request, reading key-ordered pages of batchSize rows and tracking each run in a sync record and
 * an operation log. A Redis key per index ("synch_esindex_lock_" plus the index name) admits one
 * run at a time. The synchronous entry takes that key, a taskExecutor worker does the paging and
 * releases it, and pauseSyncTask or onShutdown delete it so the worker stops at its next page.
 * Depending on the index type, rows go to Elasticsearch as read, go there after text and category
 * rewriting or after an embedding call, or replace rows in a Milvus collection. A second lock
 * family ("flush_esindex_lock_") guards an Elasticsearch task started by flushIndex, whose
 * progress a background poller copies into its sync record; getFlushEsIndexProgress reads that
 * record back as a status code.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.EsIndexModelDao;
import com.quanovio.data.dao.EsSyncRecordMapper;
import com.quanovio.data.dao.po.EsIndex;
import com.quanovio.data.dao.po.EsIndexLogPO;
import com.quanovio.data.dao.po.EsIndexModel;
import com.quanovio.data.dao.po.EsSyncRecord;
import com.quanovio.data.manage.api.bo.FlushEsIndexRsqBO;
import com.quanovio.data.manage.api.bo.ModelDataToEsReqBO;
import com.quanovio.data.manage.api.bo.cache.VectorRspBO;
import com.quanovio.data.manage.common.config.PauseException;
import com.quanovio.data.manage.common.constant.ToOdpsCommConstant;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.constant.CONST;
import com.quanovio.data.manage.constant.HttpRequestUtils;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.manage.service.ESIndexSyncService;
import com.quanovio.data.manage.utils.CacheUtils;
import com.quanovio.data.manage.utils.ElasticsearchUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import io.milvus.client.MilvusServiceClient;
import io.milvus.grpc.MutationResult;
import io.milvus.param.R;
import io.milvus.param.dml.DeleteParam;
import io.milvus.param.dml.InsertParam;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.PreDestroy;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * A Spring singleton, so syncTaskIds and the injected clients are shared by every request thread
 * and by every worker it submits.
 */
@Service
public class ESIndexSyncServiceImpl implements ESIndexSyncService {

    private static final Logger log = LoggerFactory.getLogger(ESIndexSyncServiceImpl.class);

    @Autowired
    private EsIndexModelDao esIndexModelDao;

    @Autowired
    private EsSyncRecordMapper esSyncRecordMapper;

    @Autowired
    private EsIndexMapper esIndexMapper;

    @Autowired
    private CacheClient cacheClient;

    /**
     * Used only by writeMilvus, for the delete-then-insert of vector rows.
     */
    @Autowired
    private MilvusServiceClient milvusServiceClient;

    /**
     * Rows fetched per page query, and so the unit for progress updates and pause checks; 2500
     * rows with the default of 1000 take three pages.
     */
    @Value("${elasticsearch.batch.size:1000}")
    private  int batchSize;

    /**
     * Largest number of texts per embedding or NER request; handerVectorIndexData and
     * handerSkuIndexData cut each page into chunks of this size.
     */
    @Value("${elasticsearch.vector.sentences.maxsize:20}")
    private Integer sentencesMaxSize;

    /**
     * Runs the per-run sync worker submitted by doSyncIndexData; the flush poller uses
     * CompletableFuture's default pool instead.
     */
    @Autowired
    @Qualifier("taskExecutor")
    private ThreadPoolTaskExecutor taskExecutor;

    /**
     * The taskId of the run that took each index's sync lock, set when the lock is taken. Every
     * lock of this JVM has the same value, so a worker tells by this map whether the lock is still
     * its run's or that of a newer run started after a pause.
     */
    private final Map<String, String> syncTaskIds = new ConcurrentHashMap<>();


    /**
     * Validates the request, takes the index's sync lock, checks that the model table has rows,
     * writes an operation log row and hands the paging to a worker. A request that carries a
     * taskId resumes a failed run from that run's saved record. An exception inside the try block
     * releases the lock and makes the method return null instead of throwing. Failures inside the
     * worker never reach the caller.
     */
    @Override
    public Map<String,String> modelDataToEsSynchronizer(ModelDataToEsReqBO reqBO) throws ZTBusinessException {

        log.info("数据同步——————————入参信息:{}",reqBO.toString());
        // Runs before the lock is taken, so a bad request neither holds nor frees the lock.
        validParams(reqBO);
        // A fresh taskId is made on every call, even for a retry, so the map entry and the new
        // sync record identify this run and not the run it resumes.
        String taskId=reqBO.getIndexSName()+"_"+ UUID.randomUUID().toString();

        // One generated id keys both the operation log row written by doRecordInsert and the sync
        // record the worker inserts, which links the two.
        Long id = CodeUtil.generateTableCode();
        // Normal runs are stamped with yesterday's date; a retry keeps the date of the run it
        // resumes.
        String syncDate=DateUtil.getYesterdayDate();
        //redis加锁
        Boolean flag = JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(), "synch_esindex_lock_"+reqBO.getIndexSName(), false, null);
        // If the key is already held, another run of this index is in progress, and the request is
        // refused before anything is written.
        if (!flag) {
            log.error("索引同步任务进行中，直接返回");
            throw new ZTBusinessException("索引同步任务进行中，请查看同步进度后重试！");
        }
        // Stored before the try so the worker, which starts later, finds its own taskId here. A
        // newer run of the same index overwrites this entry, and the worker's comparison then
        // stops the older run.
        syncTaskIds.put(reqBO.getIndexSName(), taskId);
        try{
            //根据id查主题模型表名，查询表总条数
            EsIndexModel esIndexModel = esIndexModelDao.selectByPrimaryKey(reqBO.getmId());
            if(esIndexModel==null||StringUtils.isEmpty(esIndexModel.getmName())){
                throw new ZTBusinessException("未查询到模型信息");
            }
            // COUNT(*) gives the total for a normal run; a retry ignores this value and uses the
            // total stored in its earlier record.
            int all = Db.use("DATAPLAT").queryInt("SELECT COUNT(*) FROM "+esIndexModel.getmName());
            //若查询不到数据，需手动确认表数据
            if(all==0){
                // An empty table aborts here; the catch below turns this into a null result and
                // frees the lock.
                throw new ZTBusinessException("未查询到模型数据，请手动确认表数据");
            }
            //分批查询主题模型表数据，分批写入索引
            doRecordInsert(id, reqBO);
            // Returns as soon as the worker is queued, so the caller sees success even if the
            // worker later fails; the outcome shows only in the sync record and the index status.
            return doSyncIndexData(taskId, reqBO, all, id, esIndexModel, syncDate);


        }catch (Exception e){
            // Reached only for failures before or during submission; the exception is logged at
            // info level and swallowed.
            log.info("-------同步失败,释放锁-------失败原因:{}",e.getMessage());
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "synch_esindex_lock_"+reqBO.getIndexSName(), null);
            return null;
        }

    }

    /**
     * Writes the operation log row for this run and picks its type. A taskId means a retry
     * (OP_INDEX_TYPE_6) and requires the earlier record. A flag of 1 means an incremental run
     * (OP_INDEX_TYPE_7). Anything else, including a null flag, is a normal run (OP_INDEX_TYPE_4).
     */
    private void doRecordInsert(Long id, ModelDataToEsReqBO reqBO) {
        //重试操作
        if (!StringUtils.isEmpty(reqBO.getTaskId())) {
            //重跑任务
            EsSyncRecord recordPO = esSyncRecordMapper.selectExRecordByTaskId(reqBO.getTaskId());
            // A retry whose earlier record is missing fails here, before any log row is written,
            // and the caller's catch frees the lock.
            if (recordPO == null) {
                throw new ZTBusinessException("未查询到上次失败记录，请重跑任务");
            }
            //新增同步重试记录
            EsIndexLogPO logPO = new EsIndexLogPO(id, reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_6, new Date(), reqBO.getUserId(), reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
        } else if (reqBO.getFlag() != null && reqBO.getFlag() == 1){
            //增量同步新增同步记录
            EsIndexLogPO logPO = new EsIndexLogPO(id, reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_7, new Date(), reqBO.getUserId(), reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
        }else {
            //正常同步新增同步记录
            EsIndexLogPO logPO = new EsIndexLogPO(id, reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_4, new Date(), reqBO.getUserId(), reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
        }
    }

    /**
     * Submits the per-run worker and returns the success map at once. The worker inserts a sync
     * record and marks the index STATUS_1. It then pages through the table with keyset paging (key
     * greater than maxId, ordered by key, limit batchSize), writing each page and then saving
     * counters and progress. A run ends one of three ways: every page done (STATUS_2, lock
     * released); lock lost (PauseException, STATUS_5 if still the owner); any other exception
     * (error saved, STATUS_3, lock released if still the owner).
     */
    private Map<String, String> doSyncIndexData(String taskId, ModelDataToEsReqBO reqBO, int all, Long id, EsIndexModel esIndexModel,String date) {
        Map<String,String> rMap = new HashMap<>();
        taskExecutor.submit(() -> {
            // syncedRecords counts source rows read. syncedRecordsFact counts rows written, which
            // for the vector types is the size of the embedded list rather than of the page.
            int syncedRecords = 0;
            int syncedRecordsFact = 0;
            // The last key written. Each page query starts strictly after it, so a resumed run
            // continues from the saved maxId without rewriting earlier rows.
            Long maxId = 0L;
            String process="0";
            String syncDate="";
            log.info("-------同步开始");
            // Taken once per run, so every saved exTime and logged duration is the total time
            // since the worker started, not the time of one page.
            long begin = System.currentTimeMillis();
            try {
                int allRecords;
                if(StringUtils.isEmpty(reqBO.getTaskId())){
                    //正常同步
                    allRecords = all;
                    syncDate=date;
                }else{
                    //重试
                    EsSyncRecord po= esSyncRecordMapper.selectExRecordByTaskId(reqBO.getTaskId());
                    // The earlier record is read again inside the worker; its counters, maxId,
                    // progress and syncDate seed this run.
                    if(po==null){
                        throw new ZTBusinessException("未查询上次失败记录，请重跑任务");
                    }
                    // A retry uses the earlier total, not the fresh COUNT(*), so its progress
                    // stays on the original scale.
                    allRecords = po.getTotal();
                    syncedRecords=po.getExTotal();
                    syncedRecordsFact=po.getCompleted();
                    maxId=po.getMaxSkuId();
                    process=po.getProgress();
                    syncDate=po.getSyncDate();
                }

                //新增任务记录
                EsSyncRecord po=new EsSyncRecord(id,reqBO.getIndexSName(),allRecords,syncedRecordsFact,syncedRecords,process,new Date(),new Date(),new Date(),taskId,maxId,syncDate);
                // Each run, retries included, gets its own record under the new id and taskId.
                esSyncRecordMapper.insertSelective(po);
                //修改索引状态为同步中
                EsIndex esIndexPO1 = new EsIndex(reqBO.getIndexSName(), ToOdpsCommConstant.syncStatus.STATUS_1);
                // The index shows as syncing (STATUS_1) before the first page is read.
                esIndexMapper.updateByPrimaryKeySelective(esIndexPO1);

                // 计算总批次数
                int numBatches = (int) Math.ceil((double) (allRecords-syncedRecords) / batchSize);

                // numBatches above counts only the rows still to do: a total of 2500 with 1000
                // already done and batchSize 1000 gives ceil(1500 / 1000) = 2 pages. Both switches
                // are read once per run, so changing them mid-run takes effect only on the next
                // run.
                Boolean nerOpen = CacheUtils.getIsOpen(cacheClient,"SEARCH_USE_RANER");
                Boolean vectorOpen = CacheUtils.getIsOpen(cacheClient,"SEARCH_USE_VECTOR");

                // The vector types (TYPE_3 to Elasticsearch, TYPE_5 to Milvus) need the embedding
                // service, so they are refused when the vector switch is off. The throw lands in
                // the general catch, which marks the run failed.
                if(vectorOpen==false&&(ToOdpsCommConstant.esType.TYPE_3.equals(reqBO.getiType())||ToOdpsCommConstant.esType.TYPE_5.equals(reqBO.getiType()))){
                    throw new ZTBusinessException("向量未开启，不允许同步向量索引！");
                }
                // 分批处理数据
                for (int i = 0; i < numBatches; i++) {
                    //判断是否暂停任务（锁已释放，或已被同一索引的新任务取得）
                    if (!isLocked(cacheClient.getJedisPool().getResource(), reqBO.getIndexSName()) || !taskId.equals(syncTaskIds.get(reqBO.getIndexSName()))) {
                        // The check above runs before each page, so a pause or a shutdown takes
                        // effect only between pages and the page in flight is still written. The
                        // taskId comparison stops an old worker whose lock was freed and then
                        // taken again by a newer run of the same index.
                        log.info("-------同步中断,未获取到锁标识");
                        throw new PauseException("同步中断");
                    }

                    // list holds the page as read; list1 is set only for the vector types, to the
                    // embedded rows that are actually written.
                    List<Record> list = null;
                    List<Record> list1 = null;
                    if(ToOdpsCommConstant.esType.TYPE_3.equals(reqBO.getiType())){
                        // 向量化单批次数据查询
                        list = Db.use("DATAPLAT").find("SELECT commodity_id,sku_name as commodity_name,l3_category_id ,l3_category_name,sku_id  FROM " + esIndexModel.getmName() + " where sku_id> " + maxId + " ORDER BY sku_id limit  " + batchSize);
                        // An empty page leaves maxId unchanged and writes nothing; the loop still
                        // runs its remaining counted iterations.
                        if(list!=null&&list.size()>0){
                            // maxId moves to the last row's sku_id, which works as a cursor only
                            // because the query orders by sku_id.
                            maxId = list.get(list.size() - 1).getLong("sku_id");
                            // Adds a commodity_name_emberdding vector and an empty
                            // ner_category_name to each row, in place.
                            list1 = handerVectorIndexData(list);
                            // 写入es，此处可以使用es的批量写入接口
                            log.info("========向量索引数据写入es========");
                            ElasticsearchUtil.addAllTypeData(reqBO.getIndexSName(), list1);
                        }
                    }else if(ToOdpsCommConstant.esType.TYPE_5.equals(reqBO.getiType())){
                        // 向量milvius
                        list = Db.use("DATAPLAT").find("SELECT commodity_id,sku_name as commodity_name,l3_category_id ,l3_category_name,sku_id  FROM " + esIndexModel.getmName() + " where sku_id> " + maxId + " ORDER BY sku_id limit " + batchSize);
                        if(list!=null&&list.size()>0) {
                            maxId = list.get(list.size() - 1).getLong("sku_id");
                            list1 = handerVectorIndexData(list);
                            // 写入milvus
                            log.info("========数据写入milvus========");
                           // writeMilvus replaces these sku_ids in the collection that carries the
                           // index's name.
                           writeMilvus(reqBO.getIndexSName(),list1);
                        }
                    }else  if (ToOdpsCommConstant.esType.TYPE_6.equals(reqBO.getiType())) {
                        //物料索引同步
                        list = Db.use("DATAPLAT").find("SELECT codeId, materialName, code, descLong,spec,model,unit,l1_category_id,l1_category_name,l2_category_id,l2_category_name,l3_category_id,l3_category_name,category_mark FROM " + esIndexModel.getmName() + " where codeId > " + maxId + " ORDER BY codeId limit  " + batchSize);
                        if(list!=null&&list.size()>0){
                            // The material type pages on codeId instead of sku_id.
                            maxId = list.get(list.size() - 1).getLong("codeId");
                            list.forEach(record -> {
                                // descLongFineTerm and descLongPretreatMin keep the raw text; only
                                // descLongPretreatMax receives the rewrite below.
                                String formula=record.getStr("descLong");

                                record.set("descLongFineTerm",formula);
                                record.set("descLongPretreatMin",formula);
                                // Each match is a "number x number" run such as "3.5x10", and
                                // every x or X inside it becomes a space, giving "3.5 10". replace
                                // swaps every occurrence of the matched text in the string, not
                                // just the matched position.
                                if(!CommTools.strIsEmpty(formula)){
                                    // 编译正则表达式
                                    Pattern pattern = Pattern.compile("[\\d.]+\\w*(/[sht])*+(\\^\\d)*\\s*[xX]\\s*[\\d.]+\\w*(/[sht])*+(\\^\\d)*");

// 创建一个匹配器
                                    Matcher matcher = pattern.matcher(formula);

// 查找输入字符串中匹配正则表达式的所有子序列
                                    while (matcher.find()) {
                                        // 获取匹配的子序列
                                        String subStr = matcher.group();
                                        // 替换掉指定子序列
                                        formula=formula.replace(subStr,subStr.replaceAll("x"," ").replaceAll("X"," "));
                                    }
                                }
                                record.set("descLongPretreatMax",formula);
                                // Comma-separated category fields become string lists: "12,34"
                                // becomes ["12","34"], and an empty value becomes an empty list.
                                record.set("l1_category_id", StrToList(record.getStr("l1_category_id")));
                                record.set("l2_category_id", StrToList(record.getStr("l2_category_id")));
                                record.set("l3_category_id", StrToList(record.getStr("l3_category_id")));
                                record.set("l1_category_name", StrToList(record.getStr("l1_category_name")));
                                record.set("l2_category_name", StrToList(record.getStr("l2_category_name")));
                                record.set("l3_category_name", StrToList(record.getStr("l3_category_name")));
                                record.set("category_mark", StrToList(record.getStr("category_mark")));
                            });
                            log.info("========物料索引数据写入es========"+i);
                            ElasticsearchUtil.addAllTypeData(reqBO.getIndexSName(),list);
                        }
                    } else{
                        // 单品索引同步
                        // 查询单批次数据
                        list = Db.use("DATAPLAT").find("SELECT * FROM " + esIndexModel.getmName() + " where sku_id> " + maxId + " ORDER BY sku_id limit " + batchSize);
                        if(list!=null&&list.size()>0) {
                            // The same cursor rule as the vector branches, on sku_id.
                            maxId = list.get(list.size() - 1).getLong("sku_id");
                            // 单品数据处理：类目、渠道字段转数组，调用RaNER补标
                            handerSkuIndexData(list,nerOpen);
                            // 写入es，此处可以使用es的批量写入接口
                            log.info("========单品索引数据写入es========" + i);
                            // handerSkuIndexData has already rewritten these rows in place, so the
                            // page as read is what gets written.
                            ElasticsearchUtil.addAllTypeData(reqBO.getIndexSName(), list);
                        }
                    }

                    if(list!=null) {
                        // list1 takes precedence when it is set, so the vector runs count the rows
                        // that were embedded and written, while the page size still drives
                        // syncedRecords.
                        if (list1 != null) {
                            syncedRecordsFact += list1.size();
                        }else{
                            syncedRecordsFact += list.size();
                        }
                        syncedRecords += list.size();
                    }

                    // 记录同步耗时
                    long end = System.currentTimeMillis();
                    log.info("本次耗时:{} ms", (end - begin));
                    // Progress is truncated to a whole percent of allRecords: 1000 of 2500 gives
                    // 40, saved as "40%". Because syncedRecords starts at the resumed value, a
                    // retry continues from its earlier percentage.
                    int progress = (int) (((double) syncedRecords / allRecords) * 100);
                    //更新同步记录表
                    EsSyncRecord update = new EsSyncRecord(id,syncedRecordsFact,syncedRecords,progress+"%",new Date(),new Date(),maxId,end-begin);
                    // Saved after each page, so a failed run keeps the counts and maxId of its
                    // last finished page for a retry to resume from.
                    esSyncRecordMapper.updateByPrimaryKeySelective(update);
                }

                //修改索引状态为正常
                EsIndex esIndexPO = new EsIndex(reqBO.getIndexSName(), ToOdpsCommConstant.syncStatus.STATUS_2);
                // The index goes back to STATUS_2 once every counted page is done.
                esIndexMapper.updateByPrimaryKeySelective(esIndexPO);
                //释放redis锁
                log.info("-------同步完成,释放锁-------");
                // remove(key, value) succeeds only if the map still holds this run's taskId, so a
                // run never frees a lock that a newer run of the same index has taken.
                if (syncTaskIds.remove(reqBO.getIndexSName(), taskId)) {
                    JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "synch_esindex_lock_"+reqBO.getIndexSName(),null);
                }
            }  catch (PauseException e){
                // The lock is no longer this run's at this point: pauseSyncTask or shutdown
                // removed it, or a newer run of the same index has taken it since. So this path
                // releases nothing and only records the paused state, unless a newer run now owns
                // the index's status.
                log.info("-------同步中断-----");
                //修改索引状态为暂停
                EsIndex esIndexPO = new EsIndex(reqBO.getIndexSName(), ToOdpsCommConstant.syncStatus.STATUS_5);
                // After pauseSyncTask the map still holds this taskId, so the STATUS_4 written by
                // pauseSyncTask is overwritten here with STATUS_5. After a newer run has taken
                // over, the check fails and nothing is written. The map entry is left in place.
                if (taskId.equals(syncTaskIds.get(reqBO.getIndexSName()))) {
                    esIndexMapper.updateByPrimaryKeySelective(esIndexPO);
                }
            }catch (Exception e) {
                // Covers the vector switch refusal and any query, embedding, NER chunk or write
                // failure. The record keeps the counters of its last finished page and gains the
                // elapsed time and the message.
                e.printStackTrace();
                long end = System.currentTimeMillis();
                log.info("同步失败，本次耗时:{} ms", (end - begin));
                //任务失败
                //更新同步记录表
                EsSyncRecord update = new EsSyncRecord(id,end-begin,e.getMessage(),new Date(),new Date());
                esSyncRecordMapper.updateByPrimaryKeySelective(update);
                //修改索引状态为失败
                EsIndex esIndexPO = new EsIndex(reqBO.getIndexSName(), ToOdpsCommConstant.syncStatus.STATUS_3);
                // STATUS_3 marks the index failed; a later request that carries this taskId can
                // resume through selectExRecordByTaskId.
                esIndexMapper.updateByPrimaryKeySelective(esIndexPO);
                //释放redis锁
                log.info("-------同步失败,释放锁-------失败原因：{}",e.getMessage());
                if (syncTaskIds.remove(reqBO.getIndexSName(), taskId)) {
                    JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "synch_esindex_lock_"+reqBO.getIndexSName(), null);
                }
            }
        });
        // Filled before the worker reads its first page, so code "0" means only that the run was
        // queued.
        rMap.put("code","0");
        rMap.put("msg","success");
        return rMap;
    }

    /**
     * Checks the three fields a run needs; the index name also forms the lock key.
     */
    private void validParams(ModelDataToEsReqBO reqBO) {
        if (reqBO.getmId() == null) {
            throw new ZTBusinessException("主题模型id必传");
        }
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("索引英文名称必传");
        }
        if (reqBO.getiType() == null) {
            throw new ZTBusinessException("索引类型必传");
        }
    }

    /**
     * 暂停同步任务
     */
    @Override
    public void pauseSyncTask(ModelDataToEsReqBO reqBO) throws ZTBusinessException {
        // The taskId must be present, but the lock is found by index name only.
        if (StringUtils.isEmpty(reqBO.getTaskId())) {
            throw new ZTBusinessException("暂停任务失败，任务id不能为空！");
        }
        // Pausing deletes the lock; the worker notices before its next page and stops with
        // PauseException. If the key does not exist, no run holds it, and the request fails.
        if (isLocked(cacheClient.getJedisPool().getResource(), reqBO.getIndexSName())) {
            log.info("-------暂停同步任务,释放锁-------");
            //暂停成功，释放redis分布式锁
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "synch_esindex_lock_"+reqBO.getIndexSName(), null);
            //修改索引状态为暂停
            EsIndex esIndexPO = new EsIndex(reqBO.getIndexSName(), ToOdpsCommConstant.syncStatus.STATUS_4);
            // STATUS_4 is written here at once; the worker's PauseException path may overwrite it
            // later.
            esIndexMapper.updateByPrimaryKeySelective(esIndexPO);
            EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_5, new Date(), reqBO.getUserId(), reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
            return;
        } else {
            throw new ZTBusinessException("任务已暂停，可能会有延迟请刷新页面重试！");
        }
    }

    /**
     * Takes a pooled connection from the caller and closes it in finally, which returns it to the
     * pool. Returns true whenever the sync lock key exists, whichever run set it.
     */
    private boolean isLocked(Jedis jedis, String indexName) {
        try {
            return jedis.exists( "synch_esindex_lock_"+indexName);
        } finally {
            jedis.close();
        }
    }

    /**
     * 索引刷新接口
     *
     * @param reqBO
     */
    @Override
    public void flushEsIndex(ModelDataToEsReqBO reqBO) throws ZTBusinessException {

        // Starts an Elasticsearch task through flushIndex under the index's flush lock and records
        // it as a sync record of task type STATUS_1 with total 1 and completed 0. A background
        // poller then queries the task every 10 seconds until it completes, stops being reported
        // or fails, and frees the lock at the end. The caller returns once the records are
        // written, not when the task finishes.
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("索引英文名称必传");
        }
        //redis加锁
        Boolean flag = JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(), "flush_esindex_lock_"+reqBO.getIndexSName(), false, null);
        // Only one such task per index at a time; the sync lock is a separate key, so this task
        // and a sync of the same index can run together.
        if (!flag) {
            log.error("索引刷新任务进行中，直接返回");
            throw new ZTBusinessException("索引刷新任务进行中，请查看刷新进度后重试！");
        }
        // Declared outside the try so the poller below can capture them; each is assigned once,
        // which keeps them effectively final.
        String taskId;
        Long id;
        EsSyncRecord esSyncRecordPO;
        try {
            //调用es获取taskId
            taskId = ElasticsearchUtil.flushIndex(reqBO.getIndexSName());
            id = CodeUtil.generateTableCode();
            //记录索引刷新明细
            esSyncRecordPO = new EsSyncRecord(id, reqBO.getIndexSName(), taskId, new Date(), new Date(), new Date(), ToOdpsCommConstant.esTaskType.STATUS_1);
            // Starting counts that the first poll replaces with the reported figures.
            esSyncRecordPO.setTotal(1);
            esSyncRecordPO.setCompleted(0);
            esSyncRecordPO.setProgress("0%");
            esSyncRecordMapper.insertSelective(esSyncRecordPO);
            //记录操作日志
            EsIndexLogPO logPO=new EsIndexLogPO(id,reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_8,new Date(),reqBO.getUserId(),reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
        } catch (Exception e) {
            // If starting the task or writing its records fails, the lock is freed and the
            // exception is passed on, so no poller starts.
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "flush_esindex_lock_"+reqBO.getIndexSName(), null);
            throw e;
        }
        //异步线程轮询更新索引刷新状态
        CompletableFuture.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first poll happens 10 seconds after the task starts; an interrupted
                    // sleep is only logged, and polling goes on.
                    Thread.sleep(10000);
                } catch (Exception e) {
                    log.error(e.getMessage());
                }
                        // Keeps the first nonzero processed count seen; it is used only when the
                        // task stops being reported, to decide between success and failure.
                        int firstFlushCount = 0;
                        //开启轮询
                        Boolean flag = true;
                        try {
                        while (flag) {
                            //去调用es接口查询索引刷新进度
                            Map<String, Object> map = ElasticsearchUtil.getFlushIndexStatus(taskId);
                            //更新索引刷新进度
                            //按照最极端数据推断es刷新对索引更新影响
                            log.info("查询索引刷新进度出参：{}", map);
                            if (map != null) {
                                // completed = true ends polling after this round and stamps the
                                // record's finishTime.
                                if (map.get("completed") != null && Boolean.parseBoolean(map.get("completed").toString())) {
                                    flag = false;
                                    esSyncRecordPO.setFinishTime(new Date());
                                }
                                if (map.get("total") != null) {
                                    esSyncRecordPO.setTotal(Integer.parseInt(map.get("total").toString()));
                                }
                                // The processed count is updated + created + deleted, for example
                                // 300 + 150 + 50 = 500; a missing field counts as zero.
                                Integer completed = 0;
                                if (map.get("updated") != null) {
                                    completed += Integer.parseInt(map.get("updated").toString());
                                }
                                if (map.get("created") != null) {
                                    completed += Integer.parseInt(map.get("created").toString());
                                }
                                if (map.get("deleted") != null) {
                                    completed += Integer.parseInt(map.get("deleted").toString());
                                }
                                // Stays at zero until a poll reports a nonzero count, and is fixed
                                // from then on.
                                if (firstFlushCount < 1) {
                                    firstFlushCount = completed;
                                }
                                esSyncRecordPO.setCompleted(completed);
                                // A task that reports completion with fewer processed rows than
                                // its total is marked with "es执行失败！", but polling still ends
                                // normally.
                                if (!flag && esSyncRecordPO.getTotal() != null && completed < esSyncRecordPO.getTotal()) {
                                    esSyncRecordPO.setExMessage("es执行失败！");
                                }
                                if (esSyncRecordPO.getTotal() != null) {
                                    DecimalFormat decimalFormat = new DecimalFormat();
                                    // 设置保留2位小数
                                    decimalFormat.applyPattern("0.00");
                                    // 设置四舍五入
                                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                                    // Two decimals, rounded half up: 333 of 1000 gives "33.30%".
                                    esSyncRecordPO.setProgress(decimalFormat.format((completed * 100.0F) / esSyncRecordPO.getTotal()) + "%");
                                }
                            } else {
                                // A null status is taken to mean the task is gone, and the outcome
                                // is inferred. If twice the first nonzero count is smaller than
                                // what is still missing, the run fails. With a total of 1000, a
                                // last completed of 900 and a first count of 100, 200 < 100 is
                                // false, so the record jumps to 100%. With completed 100 and a
                                // first count of 50, 100 < 900 is true, so it fails.
                                flag = false;
                                esSyncRecordPO.setFinishTime(new Date());
                                if (esSyncRecordPO.getTotal() != null && esSyncRecordPO.getCompleted() != null) {
                                    if ((firstFlushCount * 2) < (esSyncRecordPO.getTotal() - esSyncRecordPO.getCompleted())) {
                                        esSyncRecordPO.setExMessage("es执行失败！");
                                    } else {
                                        esSyncRecordPO.setProgress("100%");
                                        esSyncRecordPO.setCompleted(esSyncRecordPO.getTotal());
                                    }
                                } else {
                                    // Without both counts nothing can be inferred, so the run is
                                    // marked failed.
                                    esSyncRecordPO.setExMessage("es执行失败！");
                                }
                                // Fallback so the record always carries a progress string.
                                if(CommTools.strIsEmpty(esSyncRecordPO.getProgress())){
                                    esSyncRecordPO.setProgress("0.00%");
                                }
                            }
                            esSyncRecordPO.setUpdateTime(new Date());
                            // exTime is filled only on the final round, as finish minus start in
                            // milliseconds.
                            if (!flag && esSyncRecordPO.getStartTime() != null && esSyncRecordPO.getFinishTime() != null) {
                                esSyncRecordPO.setExTime(DateUtil.getDateDiff(esSyncRecordPO.getStartTime(), esSyncRecordPO.getFinishTime(), DateUtil.DIFF_MILLIS));
                            }
                            // The whole record is saved each round, so getFlushEsIndexProgress
                            // sees counts no older than about one polling interval.
                            esSyncRecordMapper.updateByPrimaryKeySelective(esSyncRecordPO);
                            // Sleeps between rounds; on the final round the flush lock is freed
                            // instead and the loop exits.
                            if (flag) {
                                try {
                                    Thread.sleep(10000);
                                } catch (Exception e) {
                                    log.error(e.getMessage());
                                }
                            } else {
                                //执行完成解锁
                                JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "flush_esindex_lock_"+reqBO.getIndexSName(), null);
                            }
                        }
                        } catch (Exception e) {
                            // Any call or parse error ends polling, frees the lock and saves the
                            // record as failed.
                            log.error("查询索引刷新进度失败，err:{}", e.getMessage());
                            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "flush_esindex_lock_"+reqBO.getIndexSName(), null);
                            esSyncRecordPO.setExMessage("es执行失败！");
                            esSyncRecordPO.setFinishTime(new Date());
                            esSyncRecordPO.setUpdateTime(new Date());
                            esSyncRecordMapper.updateByPrimaryKeySelective(esSyncRecordPO);
                        }
            }
         });
    }

    /**
     * 查询索引刷新进度
     *
     * @param reqBO
     */
    @Override
    public FlushEsIndexRsqBO getFlushEsIndexProgress(ModelDataToEsReqBO reqBO) throws ZTBusinessException {

        // Maps the index's record from getTaskId to a status. It is 3 with no record or no taskId,
        // and 0 once a total is known. It becomes 1 when completed reaches the total, and 2 when
        // completed is short and an error message is saved.
        FlushEsIndexRsqBO rsqBO=new FlushEsIndexRsqBO();
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("索引英文名称必传");
        }
        //查询索引刷新记录
        EsSyncRecord recordPO = esSyncRecordMapper.getTaskId(reqBO.getIndexSName());
        if(recordPO==null||CommTools.strIsEmpty(recordPO.getTaskId())){
            //无索引刷新任务
            rsqBO.setStatus(3);
        }else{
            rsqBO.setTaskId(recordPO.getTaskId());
            if(recordPO.getTotal()!=null) {
                rsqBO.setTotal(recordPO.getTotal());
                rsqBO.setStatus(0);
            }
            if(recordPO.getCompleted()!=null) {
                rsqBO.setUpdated(recordPO.getCompleted());
                // A short count without a message keeps status 0.
                if(recordPO.getCompleted()<recordPO.getTotal()){
                    if(!CommTools.strIsEmpty(recordPO.getExMessage())){
                        rsqBO.setStatus(2);
                    }
                }else{
                    rsqBO.setStatus(1);
                }
            }
        }
        rsqBO.setCode("0");
        rsqBO.setMessage("查询成功！");
        return rsqBO;
    }

    /**
     * 数据向量化处理
     * @param list
     * @return
     * @throws Exception
     */
    private List<Record> handerVectorIndexData(List<Record> list) throws Exception{
        // Embeds a page in chunks of sentencesMaxSize and joins the results in page order: 45 rows
        // with size 20 make calls for rows 0–19, 20–39 and 40–44. Any failure is rethrown as a
        // plain Exception prefixed "数据向量化处理失败：", which fails the whole run.
        List<Record> finalList=new ArrayList<>();
        try {
            if (list.size() <=sentencesMaxSize) {
                // A page no larger than one chunk goes through in one call; syncVector returns
                // null when no URL is configured, and that null becomes the page's result.
                finalList=syncVector(list);
            } else {
                // 将大集合拆分成小集合进行处理
                for (int i = 0; i < list.size(); i+=sentencesMaxSize) {
                    int end = Math.min(i+sentencesMaxSize, list.size());
                    // subList is a view of the page, so syncVector's set calls change the page's
                    // own records.
                    List<Record> subList = list.subList(i, end);
                    List<Record> fList=syncVector(subList);
                    finalList.addAll(fList);
                }
            }
            return finalList;
        } catch (Exception e) {
            throw new Exception( "数据向量化处理失败："+ e.getMessage());
        }
    }

    /**
     * 单品同步数据处理：数据类型转换，ner补全
     * @param list
     */
    private void handerSkuIndexData(List<Record> list,Boolean nerOpen) {
        // Rewrites each row in place, chunk by chunk of sentencesMaxSize rows: category and
        // channel fields become lists, and ner_category_name is filled when nerOpen. start and end
        // step through 0–20, 20–40 and 40–45 for 45 rows with size 20; an empty list skips the
        // loop.
        int end = 0;
        int start = 0;
        while(end<list.size()) {
                start = end;
            if (end + sentencesMaxSize > list.size()) {
                end = list.size();
            } else {
                end = end + sentencesMaxSize;
            }
            List<Record> subList = list.subList(start, end);
            try {
                List<String> skuNameList = new ArrayList<>();
                for (Record record : subList) {
                    skuNameList.add(record.getStr("sku_name"));
                }

                // Stays null when NER is off or the call failed, and then every row gets an empty
                // ner_category_name.
                List<Set<String>> nerCatelogList=null;
                //ner数据补全
                if(nerOpen) {
                    nerCatelogList = getNerCatelog(skuNameList);
                }

                for (int i = 0; i < subList.size(); i++) {
                    Record record = subList.get(i);
                    record.set("l1_category_id", StrToList(record.getStr("l1_category_id")));
                    record.set("l2_category_id", StrToList(record.getStr("l2_category_id")));
                    record.set("l3_category_id", StrToList(record.getStr("l3_category_id")));
                    // channel_id becomes a Long list; a non-numeric part throws here, outside the
                    // inner try, and the whole page fails with "单品索引数据转数组失败".
                    record.set("channel_id", StrToLongList(record.getStr("channel_id")));
                    record.set("l1_category_name", StrToList(record.getStr("l1_category_name")));
                    record.set("l2_category_name", StrToList(record.getStr("l2_category_name")));
                    record.set("l3_category_name", StrToList(record.getStr("l3_category_name")));
                    record.set("channel_Name", StrToList(record.getStr("channel_Name")));

                    //ner数据补全,异常不影响正常流程
                    try {
                        // Index i pairs each row with the i-th NER result. A shorter result list
                        // makes get(i) throw, which is only logged, and that row's
                        // ner_category_name stays unset. Names are joined in the set's hash order,
                        // which is not fixed.
                        record.set("ner_category_name", (nerCatelogList != null&&nerCatelogList.get(i)!=null&&nerCatelogList.get(i).size() >=1) ? nerCatelogList.get(i).stream().collect(Collectors.joining(",")) : "");
                    } catch (Exception e) {
                        log.error("RaNER接口请求失败，err:{}", e.getMessage());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                throw new ZTBusinessException("单品索引数据转数组失败");
            }
        }
    }

    /**
     * 字符串转long数组
     * @param str
     * @return
     */
    private List<Long> StrToLongList(String str) {
        // "3,7" gives [3, 7]; a null or empty string gives an empty, modifiable list.
        List<Long> list=new ArrayList<>();
        if(!CommTools.strIsEmpty(str)){
            String[] strArr= str.split(",");
            for(String s:strArr){
                list.add(Long.valueOf(s));
            }
        }
        return list;
    }

    /**
     * 按 , 符号把字符串转数组
     * @param str
     * @return
     */
    private List<String> StrToList(String str) {
        // Splits on commas without trimming, so "a, b" gives ["a", " b"], and split drops trailing
        // empty parts, so "a,b," gives ["a", "b"]. The split result is a fixed-size list, while
        // empty input gives an empty ArrayList.
        List<String> list=new ArrayList<>();
        if(!StringUtils.isEmpty(str)){
             list= Arrays.asList(str.split(","));
        }
        return list;
    }

    /**
     * 数据批量向量化
     *
     * @param list
     * @return
     */
    private List<Record> syncVector(List<Record> list) throws Exception{
        // Posts the rows' commodity_name values as "sentences" to the URL stored in the
        // SEARCH_CONFIG hash. It writes the i-th returned embedding, parsed from strings to
        // floats, onto the i-th row and clears ner_category_name. It returns the same list it was
        // given.
        List<String> vectorStrList = new ArrayList<>();
        list.forEach(esVectorBO -> {
            vectorStrList.add(esVectorBO.getStr("commodity_name"));
        });
        JSONObject param = new JSONObject();
        param.put("sentences", vectorStrList);
        String url=null;
        try {
            url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_VECTOR_URL");
        } catch (Exception e) {
            log.error("获取商品变更信息向量化url失败，err:{}", e.getMessage());
        }
        // With no configured URL it returns null without any call; a failed URL lookup is only
        // logged and also ends here.
        if (CommTools.strIsEmpty(url)) {
            log.error("商品变更信息向量化url未配置");
            return null;
        }
        log.info("=====商品变更信息向量化请求开始======url："+url);
        String result = HttpRequestUtils.doPost(url, param.toJSONString());
        log.debug("======商品变更信息向量化请求结束=======");
        if(!CommTools.strIsEmpty(result)){
            VectorRspBO vectorRspBO = JSONObject.parseObject(result, VectorRspBO.class);
            // Success needs code "0" and a non-empty embeddings list; anything else throws after
            // logging the raw response.
            if("0".equals(vectorRspBO.getCode())&&vectorRspBO.getData()!=null&&vectorRspBO.getData().getEmbeddings()!=null&&vectorRspBO.getData().getEmbeddings().size()>0){
                // Iterates over the rows, not the embeddings, so fewer embeddings than rows throws
                // IndexOutOfBoundsException, which handerVectorIndexData wraps.
                for (int i = 0; i < list.size(); i++) {
                    List<String> vectorList  = vectorRspBO.getData().getEmbeddings().get(i);
                    List<Float> floats = vectorList.stream().map(Float::parseFloat).collect(Collectors.toList());
                    list.get(i).set("commodity_name_emberdding",floats);
                    //将ner_category_name置空
                    list.get(i).set("ner_category_name","");
                }
            }else{
                log.error("商品变更信息向量化请求失败，result:{}", result);
                throw new Exception("商品变更信息向量化请求失败");
            }
        }else{
            log.error("商品变更信息向量化请求返回为空！");
            throw new Exception("商品变更信息向量化请求返回为空！");
        }
        return list;
    }

    /**
     * 向量数据写入MilviusDB
     * @param indexSName 索引名称（集合）
     * @param list
     */
    private void writeMilvus(String indexSName, List<Record> list) throws Exception {
        //定义milvius表数据
        List<Long> updateCommodityIdList=new ArrayList<>();
        // Turns the rows into one list per Milvus field, all in row order. It then deletes the
        // page's sku_ids from the collection and inserts the rows again, so a page sent twice
        // replaces its rows rather than duplicating them.
        List<String> updateL3CatelogIdList = new ArrayList<>();
        List<String> updateCommodityNameList = new ArrayList<>();
        List<String> updateL3CatelogNameList = new ArrayList<>();
        List<String> updateNerCategoryNameList = new ArrayList<>();
        List<List<Float>> updateCommodityNameEmberddingList = new ArrayList<>();
        List<Long> updateSkuIdList = new ArrayList<>();
        //按字段整理单品数据
        for (Record record : list) {
            updateSkuIdList.add(record.getLong("sku_id"));
            updateCommodityIdList.add(record.getLong("commodity_id"));
            updateCommodityNameList.add(record.getStr("commodity_name"));
            // Null or empty text becomes "" so every column list has exactly one entry per row, as
            // the column-wise insert requires.
            if(!CommTools.strIsEmpty(record.getStr("l3_category_id"))){
                updateL3CatelogIdList.add(record.getStr("l3_category_id"));
            }else{
                updateL3CatelogIdList.add("");
            }

            if(!CommTools.strIsEmpty(record.getStr("l3_category_name"))){
                updateL3CatelogNameList.add(record.getStr("l3_category_name"));
            }else{
                updateL3CatelogNameList.add("");
            }

            if(!CommTools.strIsEmpty(record.getStr("ner_category_name"))){
                updateNerCategoryNameList.add(record.getStr("ner_category_name"));
            }else{
                updateNerCategoryNameList.add("");
            }

            // Unchecked cast; rows reach this point from syncVector carrying a List<Float>.
            List<Float> floatList = (List<Float>)record.get("commodity_name_emberdding");
            updateCommodityNameEmberddingList.add(floatList);
        }
        // For sku_ids 5 and 7 the filter is " sku_id in [5,7]"; an empty page skips the delete.
        if(updateSkuIdList!=null&&updateSkuIdList.size()>0){
            // 指定删除条件
            String expr = " sku_id in ["+updateSkuIdList.stream().map(Object::toString).collect(Collectors.joining(","))  + "]";
            // 执行删除
            R<MutationResult> resultR = milvusServiceClient.delete(DeleteParam.newBuilder()
                    .withCollectionName(indexSName)
                    .withExpr(expr)
                    .build());

            // A nonzero status fails the page unless its message contains "Thread interrupted",
            // which is let through.
            if(resultR.getStatus()!=0&&!resultR.getMessage().contains("Thread interrupted")){
                throw  new Exception("批量删除milvus数据失败："+resultR.getMessage());
            }
            log.info("删除milvus向量库数据状态码:{}",resultR.getStatus());
        }

        // 创建插入的字段
        List<InsertParam.Field> fields = new ArrayList<>();
        fields.add(new InsertParam.Field("sku_id", updateSkuIdList));
        fields.add(new InsertParam.Field("commodity_id", updateCommodityIdList));
        fields.add(new InsertParam.Field("commodity_name", updateCommodityNameList));
        fields.add(new InsertParam.Field("l3_category_id", updateL3CatelogIdList));
        fields.add(new InsertParam.Field("l3_category_name", updateL3CatelogNameList));
        fields.add(new InsertParam.Field("ner_category_name", updateNerCategoryNameList));
        fields.add(new InsertParam.Field("commodity_name_emberdding", updateCommodityNameEmberddingList));

        //向量集合中插入数据
        InsertParam insertParam = InsertParam.newBuilder()
                .withCollectionName(indexSName)
                .withFields(fields)
                .build();

        // 执行插入数据
        R<MutationResult> resultR = milvusServiceClient.insert(insertParam);
        // The same status rule as for the delete.
        if(resultR.getStatus()!=0&&!resultR.getMessage().contains("Thread interrupted")){
            throw  new Exception("批量添加milvus数据失败："+resultR.getMessage());
        }
        log.info("数据写入milvus向量库状态码:{}",resultR.getStatus());
    }

    /**
     * ner数据补全-ner_category_name
     * @param skuNameList
     * @return 按顺序返回每个单品ner补标的品名集合，请求失败时返回null
     */
    private List<Set<String>> getNerCatelog(List<String> skuNameList) {
        // Asks the NER service about each name and returns one set of spans per response entry, in
        // response order. The first call keeps spans of type "HC". If the URL ends with "january",
        // a second call to that URL with "february" in its place adds spans of type "产品_核心产品" to
        // the set at the same index. Any exception returns null, while an unset URL returns an
        // empty list.
        try {
            List<Set<String>> nerCatelogList=new ArrayList<>();
            String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL");
            if (!CommTools.strIsEmpty(url)) {
                JSONObject params = new JSONObject();
                params.put("prompt", skuNameList);
                //单条数据时batch传2
                params.put("batch",skuNameList.size()==1?2:skuNameList.size());
                log.info("RaNER粗粒度接口请求开始：url:{},params:{}", url, params);
                String coarseGrainedStr = HttpRequestUtils.doPost(url, params.toJSONString());
                log.info("RaNER粗粒度接口请求结束：result:{}", coarseGrainedStr);
                if (!CommTools.strIsEmpty(coarseGrainedStr)) {
                    JSONObject result = JSONObject.parseObject(coarseGrainedStr);
                    // "data" must be a non-empty array and not the literal "{}"; otherwise no sets
                    // are added and the list is shorter than the input.
                    if ("0".equals(result.getString("code")) && !"{}".equals(result.getString("data")) && result.getJSONArray("data") != null && result.getJSONArray("data").size() > 0) {
                        JSONArray data = result.getJSONArray("data");
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject d = data.getJSONObject(i);
                            Set<String> dataSet=new HashSet<>();
                            if(d.getJSONArray("output") != null && d.getJSONArray("output").size() > 0){
                                for(int j=0;j<d.getJSONArray("output").size();j++){
                                    JSONObject output=d.getJSONArray("output").getJSONObject(j);
                                    if("HC".equals(output.getString("type"))){
                                        dataSet.add(output.getString("span"));
                                    }
                                }
                            }
                            // Added even when empty, so positions stay aligned with the response
                            // entries.
                            nerCatelogList.add(dataSet);
                        }
                    }
                }
                //ner补全细粒度品名
                if(url.endsWith("january")){
                     // replace swaps every "january" in the URL, not only the trailing one.
                     url = url.replace("january","february");
                    log.info("RaNER细粒度接口请求开始：url:{},params:{}", url, params);
                    String fineGrainedStr = HttpRequestUtils.doPost(url, params.toJSONString());
                    log.info("RaNER细粒度接口请求结束：result:{}", fineGrainedStr);
                    if (!CommTools.strIsEmpty(fineGrainedStr)) {
                        JSONObject result = JSONObject.parseObject(fineGrainedStr);
                        if ("0".equals(result.getString("code")) && !"{}".equals(result.getString("data")) && result.getJSONArray("data") != null && result.getJSONArray("data").size() > 0) {
                            JSONArray data = result.getJSONArray("data");
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject d = data.getJSONObject(i);
                                if(d.getJSONArray("output") != null && d.getJSONArray("output").size() > 0){
                                    for(int j=0;j<d.getJSONArray("output").size();j++){
                                        JSONObject output=d.getJSONArray("output").getJSONObject(j);
                                        if("产品_核心产品".equals(output.getString("type"))){
                                            // The second pass writes by index into sets from the
                                            // first pass; if the first pass produced fewer sets,
                                            // get(i) throws and the method returns null.
                                            nerCatelogList.get(i).add(output.getString("span"));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
            return nerCatelogList;
        }catch (Exception e) {
            log.error("ner接口请求失败，err:{}", e.getMessage());
            return null;
        }
    }

    //销毁时释放所有索引刷新锁和同步锁
    @PreDestroy
    public void onShutdown() {
        // Deletes every key that cacheClient.getkeys returns for the two lock prefixes, flush
        // locks first. Sync workers still running then find their lock gone before their next page
        // and stop through the PauseException path.
        Set<String> lockKeys= cacheClient.getkeys("flush_esindex_lock*");
        if(lockKeys!=null&&lockKeys.size()>0){
            lockKeys.forEach(lockKey -> {
                // Each release takes its own connection from the pool.
                JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), lockKey, null);
            });
        }

        Set<String> synchLockKeys= cacheClient.getkeys("synch_esindex_lock*");
        if(synchLockKeys!=null&&synchLockKeys.size()>0){
            synchLockKeys.forEach(lockKey -> {
                JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), lockKey, null);
            });
        }
    }

}
