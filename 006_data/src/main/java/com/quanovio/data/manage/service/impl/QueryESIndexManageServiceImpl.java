/*
 * Manages index records and the search indexes behind them: paged listing, add, edit, delete,
 * enable, disable, template read and write, and model and type lists. Add and delete write the
 * database rows first. Then, unless onlyCreate is set, MilvusUtil handles iType 5 and
 * ElasticsearchUtil handles every other type. A false result throws, so the @Transactional
 * rollback undoes the rows. Enable and disable flip the flag and then call
 * CacheUpdateService.syncESIndex for the type. Add, edit, delete, enable and disable each end by
 * inserting an EsIndexLogPO with its own operation code through esSyncRecordMapper.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.EsIndexModelDao;
import com.quanovio.data.dao.EsIndexTemplateMapper;
import com.quanovio.data.dao.EsSyncRecordMapper;
import com.quanovio.data.dao.po.EsIndex;
import com.quanovio.data.dao.po.EsIndexLogPO;
import com.quanovio.data.dao.po.EsIndexModel;
import com.quanovio.data.dao.po.EsIndexTemplate;
import com.quanovio.data.manage.api.bo.AddEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.IndexTypeBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageReqBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageRspBO;
import com.quanovio.data.manage.api.bo.QueryIndexTypeRspBO;
import com.quanovio.data.manage.api.bo.QueryThemeModelByThemeIdRspBO;
import com.quanovio.data.manage.constant.CONST;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.QueryESIndexManageService;
import com.quanovio.data.manage.utils.ElasticsearchUtil;
import com.quanovio.data.manage.utils.MilvusUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QueryESIndexManageServiceImpl implements QueryESIndexManageService {
    private static final Logger log = LoggerFactory.getLogger(QueryESIndexManageServiceImpl.class);
    @Autowired
    private EsIndexMapper esIndexMapper;
    @Autowired
    private EsIndexTemplateMapper esIndexTemplateMapper;
    @Autowired
    private EsIndexModelDao esIndexModelDao;
    /**
     * Used both to delete an index's sync records and to insert the per-operation index log rows.
     */
    @Autowired
    private EsSyncRecordMapper esSyncRecordMapper;
    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * Substituted for every ${url} placeholder in an index config before ElasticsearchUtil creates
     * the index. The default applies when http.domain is not configured.
     */
    @Value("${http.domain:http://192.168.10.148:8007/searchengine}")
    private String httpUrl;

    /**
     * 分页查询ES索引信息列表
     *
     * @param reqBO
     * @return
     */
    @Override
    public QueryESIndexManageRspBO queryESIndexManageList(QueryESIndexManageReqBO reqBO) throws ZTBusinessException {
        log.info("入参:{}", reqBO.toString());
        QueryESIndexManageRspBO rspBO = new QueryESIndexManageRspBO();

        // The mapper receives the Page. The totals copied into the response are read from it only
        // after the query has run, so this order must stay.
        Page<QueryESIndexManageBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        // Only flag, syncStatus, indexSName and iType from the request are passed to the list
        // query as criteria.
        EsIndex po = new EsIndex();
        po.setFlag(reqBO.getFlag());
        po.setSyncStatus(reqBO.getSyncStatus());
        po.setIndexSName(reqBO.getIndexSName());
        po.setiType(reqBO.getIType());

        List<QueryESIndexManageBO> rspList;
        try {
            rspList = esIndexMapper.queryEsIndexList(page, po);
        } catch (Exception e) {
            log.error("queryESIndexManageList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        rspBO.setRows(rspList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * 新增索引
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException {
        log.info("新增索引入参:{}", reqBO.toString());
        // 参数校验
        checkParams(reqBO);

        try {
            // 保存索引表基本信息
            EsIndex esIndexPO = new EsIndex();
            esIndexPO.setIndexSName(reqBO.getIndexSName());
            esIndexPO.setIndexCName(reqBO.getIndexCName());
            esIndexPO.setiType(reqBO.getIType());
            esIndexPO.setThemeId(reqBO.getThemeId());
            esIndexPO.setmId(reqBO.getMId());
            esIndexPO.setRemark(reqBO.getRemark());
            // A new index always starts stopped. Enabling goes through startEsIndex, which
            // enforces its one-enabled-per-type rule.
            esIndexPO.setFlag(CONST.ES_INDEX_FLAG_STOP);
            esIndexPO.setCreateTime(new Date());
            esIndexPO.setUpdateTime(new Date());
            // onlyCreate marks the row with ES_INDEX_ONLY_CREATE and skips the template update and
            // external index creation below.
            if (reqBO.getOnlyCreate()) {
                esIndexPO.setSyncStatus(CONST.ES_INDEX_ONLY_CREATE);
            }

            esIndexMapper.insertSelective(esIndexPO);

            // 非仅创建记录时,更新模板并创建实际索引
            if (!reqBO.getOnlyCreate()) {
                EsIndexTemplate templatePO = new EsIndexTemplate();
                templatePO.settType(reqBO.getIType());
                templatePO.setIndexConfig(reqBO.getIndexConfig());
                templatePO.setUpdateTime(new Date());
                // The type's template is overwritten with this request's config before the ${url}
                // substitution, so the stored template keeps the placeholder.
                esIndexTemplateMapper.updateByTTypeSelective(templatePO);
                // iType 5 passes the raw config to MilvusUtil. Any other type goes to
                // ElasticsearchUtil after substitution.
                if (reqBO.getIType().byteValue() == 5) {
                    Boolean isMiSuccess = MilvusUtil.createCollect(reqBO.getIndexConfig(), reqBO.getIndexSName());
                    if (!isMiSuccess) {
                        throw  new ZTBusinessException("新增索引失败！");
                    }
                } else {
                    // A null or empty config becomes ""; otherwise each ${url} becomes httpUrl,
                    // and the result is written back into reqBO.
                    reqBO.setIndexConfig(StringUtils.isEmpty(reqBO.getIndexConfig()) ? "" : reqBO.getIndexConfig().replace("${url}", httpUrl));
                    Boolean isSuccess = ElasticsearchUtil.createIndex(reqBO.getIndexSName(), reqBO.getIndexConfig());
                    // 判断执行结果
                    if (!isSuccess) {
                        throw new ZTBusinessException("新增索引失败！");
                    }
                }
            }

            // 记录索引操作日志
            EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_0,
                    new Date(), reqBO.getUserId(), reqBO.getUsername());
            esSyncRecordMapper.insertEsIndexLogSelective(logPO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("新增索引失败");
        }
    }

    /**
     * 编辑索引
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void updateEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException {
        log.info("编辑索引入参:{}", reqBO.toString());
        // Edits are keyed by indexSName. iType and flag are never set here, so edit does not
        // change an index's type or its enabled state.
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("参数未传递,编辑失败");
        }
        EsIndex po = new EsIndex();
        po.setIndexSName(reqBO.getIndexSName());
        po.setIndexCName(reqBO.getIndexCName());
        po.setThemeId(reqBO.getThemeId());
        po.setmId(reqBO.getMId());
        po.setRemark(reqBO.getRemark());
        po.setUpdateTime(new Date());
        // When onlyCreate is false, syncStatus stays null on the PO passed to the update.
        if (reqBO.getOnlyCreate()) {
            po.setSyncStatus(CONST.ES_INDEX_ONLY_CREATE);
        }
        try {
            esIndexMapper.updateByPrimaryKeySelective(po);
        } catch (Exception e) {
            log.error("updateEsIndex========>编辑索引失败", e);
            throw new ZTBusinessException("编辑索引失败");
        }
        // 记录索引操作日志
        EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_3,
                new Date(), reqBO.getUserId(), reqBO.getUsername());
        esSyncRecordMapper.insertEsIndexLogSelective(logPO);
    }

    /**
     * 3,删除索引
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException {
        log.info("入参:{}", reqBO.toString());
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("参数为传递,删除索引失败!");
        }
        try {
            // 删除索引基础表内容
            esIndexMapper.deleteByPrimaryKey(reqBO.getIndexSName());
            // 删除索引同步记录表内容
            esSyncRecordMapper.deleteByIndexSName(reqBO.getIndexSName());

            // With onlyCreate true no external index exists, so only the rows are removed.
            // Otherwise iType must be supplied to pick the Milvus or Elasticsearch path.
            if (!reqBO.getOnlyCreate()) {
                if (reqBO.getIType().byteValue() == 5) {
                    Boolean isMiSuccess = MilvusUtil.delCollect(reqBO.getIndexSName());
                    if (!isMiSuccess) {
                        throw new ZTBusinessException("删除索引失败！");
                    }
                } else {
                    Boolean isSuccess = ElasticsearchUtil.delIndex(reqBO.getIndexSName());
                    if (!isSuccess) {
                        throw new ZTBusinessException("删除索引失败！");
                    }
                }
            }
        } catch (Exception e) {
            log.error("deleteEsIndex========>删除索引失败", e);
            throw new ZTBusinessException("删除索引失败");
        }
        // 记录索引操作日志
        EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_9,
                new Date(), reqBO.getUserId(), reqBO.getUsername());
        esSyncRecordMapper.insertEsIndexLogSelective(logPO);
    }

    /**
     * 4.启用索引
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void startEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException {
        log.info("入参:{}", reqBO.toString());
        if (reqBO.getIType() == null) {
            throw new ZTBusinessException("参数未传递,操作失败!");
        }
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("参数未传递,操作失败!");
        }

        //判断当前类型下是否已有启用的索引
        EsIndex queryNum = new EsIndex();
        queryNum.setiType(reqBO.getIType());
        // At most one enabled index per iType: the enabled count for the type must be zero. An
        // index that is already enabled counts too, so enabling it again fails.
        QueryESIndexManageBO bo = esIndexMapper.queryIndexStartNumByType(queryNum);
        if (bo.getStartNum() > 0) {
            throw new ZTBusinessException("此类索引下有已经启用的索引,启用失败");
        }
        //判断是否已有向量索引被启用

        if (reqBO.getIType().toString().equals("3") || reqBO.getIType().toString().equals("5")) {
            QueryESIndexManageBO withBO = esIndexMapper.queryIndexStartTypeWithMilOrEs();
            if (withBO.getStartNum() > 0) {
                throw new ZTBusinessException("已经有向量索引被启用,启用失败");
            }
        }


        EsIndex po = new EsIndex();
        po.setIndexSName(reqBO.getIndexSName());
        po.setFlag(CONST.ES_INDEX_FLAG_START);
        try {
            esIndexMapper.updateByPrimaryKeySelective(po);

            // The cache is given this type's newly enabled index name. A sync failure is reported
            // as an enable failure, but the flag update is not rolled back because the method is
            // not transactional.
            cacheUpdateService.syncESIndex(reqBO.getIType(), reqBO.getIndexSName());
        } catch (Exception e) {
            log.error("startEsIndex========>索引启用失败", e);
            throw new ZTBusinessException("索引启用失败");
        }

        // 记录索引操作日志
        EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_1,
                new Date(), reqBO.getUserId(), reqBO.getUsername());
        esSyncRecordMapper.insertEsIndexLogSelective(logPO);
    }

    /**
     * 5.停用索引
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void stopEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException {
        log.info("入参:{}", reqBO.toString());
        if (reqBO.getIType() == null) {
            throw new ZTBusinessException("参数未传递,操作失败!");
        }
        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("参数未传递,操作失败!");
        }

        EsIndex po = new EsIndex();
        po.setFlag(CONST.ES_INDEX_FLAG_STOP);
        po.setIndexSName(reqBO.getIndexSName());
        try {
            esIndexMapper.updateByPrimaryKeySelective(po);

            // 同步缓存
            cacheUpdateService.syncESIndex(reqBO.getIType(), null);
        } catch (Exception e) {
            log.error("startEsIndex========>索引停用失败", e);
            throw new ZTBusinessException("索引停用失败");
        }

        // 记录索引操作日志
        EsIndexLogPO logPO = new EsIndexLogPO(reqBO.getIndexSName(), CONST.OP_INDEX_TYPE_2,
                new Date(), reqBO.getUserId(), reqBO.getUsername());
        esSyncRecordMapper.insertEsIndexLogSelective(logPO);
    }

    @Override
    public ESIndexTemplateRspBO queryIndexTemplateByType(ESIndexTemplateReqBO reqBO) throws ZTBusinessException {
        //入参
        log.info("入参:{}", reqBO.toString());
        ESIndexTemplateRspBO rspBO = new ESIndexTemplateRspBO();
        if (reqBO.getTType() == null) {
            throw new ZTBusinessException("参数未传递查询失败");
        }
        // At most one template is looked up per tType. A missing one is an error, not an empty
        // response.
        EsIndexTemplate bo = esIndexTemplateMapper.selectBytType(reqBO.getTType());
        if (bo == null) {
            throw new ZTBusinessException("索引模板不存在");
        }
        rspBO.setIndexConfig(bo.getIndexConfig());

        return rspBO;
    }


    /**
     * Validation for addEsIndex: indexSName, indexCName and iType are required, while themeId, mId
     * and indexConfig are not checked.
     */
    public void checkParams(AddEsIndexReqBO reqBO) {

        if (StringUtils.isEmpty(reqBO.getIndexSName())) {
            throw new ZTBusinessException("参数未传递新增失败");
        }
        if (StringUtils.isEmpty(reqBO.getIndexCName())) {
            throw new ZTBusinessException("参数未传递新增失败");
        }
        if (reqBO.getIType() == null) {
            throw new ZTBusinessException("参数未传递新增失败");
        }
    }

    @Override
    public QueryThemeModelByThemeIdRspBO queryIndexModel() throws ZTBusinessException {

        QueryThemeModelByThemeIdRspBO rspBO = new QueryThemeModelByThemeIdRspBO();
        // The model list is returned as the mapper gives it, with no filtering or paging.
        List<EsIndexModel> boList = esIndexModelDao.selectModelList();
        rspBO.setBoList(boList);

        return rspBO;
    }
    @Override
    public void createESIndexTemplate(ESIndexTemplateReqBO reqBO) throws ZTBusinessException {
        //入参
        log.info("入参:{}", reqBO.toString());
        if (reqBO.getTId() == null) {
            throw new ZTBusinessException("参数未传递创建失败");
        }
        if (StringUtils.isEmpty(reqBO.getIndexConfig())) {
            throw new ZTBusinessException("参数未传递创建失败");
        }
        EsIndexTemplate po = new EsIndexTemplate();
        po.settId(reqBO.getTId());
        po.setIndexConfig(reqBO.getIndexConfig());
        // This only updates the existing template row by tId and marks it
        // ES_INDEX_TEMPLATE_EXECUTED. No external index call is made.
        po.settStatus(CONST.ES_INDEX_TEMPLATE_EXECUTED);
        po.setUpdateTime(new Date());
        try {
            esIndexTemplateMapper.updateByPrimaryKeySelective(po);
        } catch (Exception e) {
            log.error("createESIndexTemplate========>索引模板创建失败", e);
            throw new ZTBusinessException("索引模板创建失败");
        }
    }

    @Override
    public QueryIndexTypeRspBO queryIndexType() throws ZTBusinessException{
        QueryIndexTypeRspBO rsp = new QueryIndexTypeRspBO();
        List<IndexTypeBO> indexTypeBOList = esIndexTemplateMapper.queryIndexType();
        // Types whose value is 1 are dropped. When the query returns no rows, indexTypeList is
        // never set on the response.
        if(indexTypeBOList.size()>0){
            indexTypeBOList = indexTypeBOList.stream().filter(item -> item.getValue() != 1).collect(Collectors.toList());
            rsp.setIndexTypeList(indexTypeBOList);
        }
        return rsp;
    }
}
