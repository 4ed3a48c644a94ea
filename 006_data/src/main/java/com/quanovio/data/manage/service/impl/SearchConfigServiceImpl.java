/*
 * Serves the search-configuration admin requests. It reads and writes the flat se_optimize_config
 * table directly on the DATAPLAT JFinal datasource, and manages a second, hierarchical
 * configuration set through SearchConfigNewDao, where each row points to its parent by pId.
 * queryAllConfigList rebuilds that set into a tree of titles whose leaves carry the values. Writes
 * made through updateAllConfig and addAutoConfig are followed by
 * cacheUpdateService.syncSearchConfig, and getInitConfig reads the SEARCH_CONFIG cache hash before
 * it falls back to the database. updateAllConfig logs each changed item with its before and after
 * values, and it reads the old values before the batch update runs.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSON;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.dao.DwdSkuChannelMapper;
import com.quanovio.data.dao.SearchConfigNewDao;
import com.quanovio.data.dao.po.DwdSkuChannel;
import com.quanovio.data.dao.po.SearchConfigNew;
import com.quanovio.data.manage.api.SearchConfigNewBo;
import com.quanovio.data.manage.api.bo.SearConfigBO;
import com.quanovio.data.manage.api.bo.SearchAllConfig;
import com.quanovio.data.manage.api.bo.SearchAllConfigReq;
import com.quanovio.data.manage.api.bo.SearchAllConfigRspBO;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchConfigBO;
import com.quanovio.data.manage.api.bo.SearchConfigRsp;
import com.quanovio.data.manage.api.bo.SearchSortConfigReq;
import com.quanovio.data.manage.api.bo.SortConfigBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchConfigService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchConfigServiceImpl implements SearchConfigService {
    private static final Logger log = LoggerFactory.getLogger(SearchConfigServiceImpl.class);

    @Autowired
    private CacheUpdateService cacheUpdateService;
    /**
     * Used only by getInitConfig, which reads the SEARCH_OPEN_SHADING field of the SEARCH_CONFIG
     * hash.
     */
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private SearchConfigNewDao searchConfigNewDao;
    @Autowired
    private DwdSkuChannelMapper dwdSkuChannelMapper;
    @Autowired
    private OperLogService operLogService;

    @Override
    public SearchConfigRsp queryOptimizeConfigList(SearchCommonReq reqBO) throws ZTBusinessException {
        SearchConfigRsp rspBO = new SearchConfigRsp();
        log.info("入参信息:{}", reqBO.toString());
        List<SearchConfigBO> list = new ArrayList<>();
        try {
            // The columns get camelCase aliases before the rows are handed to
            // CommTools.getBeanList.
            String sql = "select conf_name as confName, conf_value as confValue, conf_remark as confRemark,conf_title as confTitle,"
                    + "value_type as valueType from se_optimize_config";
            List<Record> avgPVrow =
                    Db.use("DATAPLAT").find(sql);
            // A null or empty result leaves rows as an empty list, never null.
            if(avgPVrow != null && avgPVrow.size() > 0){
                list.addAll(CommTools.getBeanList(avgPVrow, SearchConfigBO.class));
            }
        } catch (Exception e) {
            // Any failure, including a mapping failure, is logged and rethrown as a
            // ZTBusinessException with a fixed message, so the caller never sees the original
            // cause.
            log.error("queryConfigList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(list);
        return rspBO;
    }

    @Override
    public void updateOptimizeConfig(SearchSortConfigReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        try {
            // sortConfList is a JSON array of SearConfigBO. Each element updates the row whose
            // conf_name matches it. Unlike updateAllConfig, this method does no cache sync and
            // writes no operation log.
            if (!StringUtils.isEmpty(reqBO.getSortConfList())) {
                List<SearConfigBO> infoList = JSON.parseArray(reqBO.getSortConfList(), SearConfigBO.class);
                for(SearConfigBO bo: infoList){
                    Record record = new Record();
                    record.set("conf_name", bo.getConfName());
                    // Appending "" turns the value into a String, so a null value is stored as the
                    // text "null".
                    record.set("conf_value", bo.getConfValue() + "");
                    record.set("update_time", new Date());
                    // Each row is updated on its own, so an exception partway through leaves the
                    // earlier rows already written before ZTBusinessException is thrown.
                    Db.use("DATAPLAT").update("se_optimize_config", "conf_name", record);
                }
            }
        } catch (Exception e) {
            log.error("更新失败", e);
            throw new ZTBusinessException("更新失败");
        }
    }

    @Override
    public Map<String, Object> getInitConfig() {
        // The result always holds openShading. It holds channelList only when channels were found,
        // and callers must handle that key being absent.
        Map<String, Object> result = new HashMap<>();
        String openShading = null;
        try {
            // 从缓存中获取 SEARCH_OPEN_SHADING 配置，缓存为空时查库
            openShading = cacheClient.hget("SEARCH_CONFIG", "SEARCH_OPEN_SHADING");
            if(CommTools.strIsEmpty(openShading)){
                // The database name is the lowercase form of the cache field,
                // "search_open_shading". The database is queried only when the cache value is
                // empty.
                SearchConfigNew searchConfig = searchConfigNewDao.queryByConfName("SEARCH_OPEN_SHADING".toLowerCase());
                if(searchConfig != null){
                    openShading = searchConfig.getConfValue();
                }
            }
        } catch (Exception e) {
            // Errors are only logged. The method still returns a result, and the default below
            // applies.
            log.error("获取搜索页面初始化配置失败，err:{}", e.getMessage());
        }
        // Falls back to "0" when neither the cache nor the database gave a value, or when the
        // lookup threw.
        if(CommTools.strIsEmpty(openShading)){
            openShading = "0";
        }
        result.put("openShading", openShading);

        // This block is guarded separately, so a failed channel query does not discard the
        // openShading value already put.
        try {
            // 获取渠道列表
            List<DwdSkuChannel> channelRecordList = dwdSkuChannelMapper.queryAllChannel();
            if(channelRecordList != null && channelRecordList.size() > 0){
                result.put("channelList", channelRecordList);
            }
        } catch (Exception e) {
            log.error("获取搜索页面初始化配置失败，err:{}", e.getMessage());
        }
        return result;
    }

    @Override
    public SearchAllConfigRspBO queryAllConfigList(SearchAllConfigReq reqBO) throws ZTBusinessException {
        SearchAllConfigRspBO rspBO = new SearchAllConfigRspBO();
        // The check runs before the try, so this message reaches the caller instead of being
        // replaced by the generic "查询列表失败".
        if(reqBO.getConfigType() == null){
            throw new ZTBusinessException("入参不完整");
        }
        log.info("入参信息:{}", reqBO.toString());
        List<SearchAllConfig> rows = new ArrayList<>();
        List<SearchConfigNew> list = null;

        try {
            // 查询全部配置
            list = searchConfigNewDao.queryAllConfigList(reqBO.getConfigType());
            if(list != null && list.size() > 0){
                // 查询超级节点
                for(SearchConfigNew config : list){
                    // Rows with a null pId are roots and become title-only nodes. For example,
                    // rows {id 1, pId null}, {id 2, pId 1} and {id 3, pId 2} give root 1 → 2 → 3.
                    if(config.getPId() == null){
                        SearchAllConfig allConfig = new SearchAllConfig();
                        allConfig.setConfTitle(config.getConfTitle());
                        // Children are found by scanning the whole list again, so the work grows
                        // with the list size at every level of the tree.
                        List<SearchAllConfig> children = findConfigChildren(config.getId(), list);
                        allConfig.setChildren(children);
                        rows.add(allConfig);
                    }
                }
            }
        } catch (Exception e) {
            log.error("queryAllConfigList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(rows);
        return rspBO;
    }

    // 查询以某个id为父节点的子节点
    private List<SearchAllConfig> findConfigChildren(Integer id, List<SearchConfigNew> list) {
        List<SearchAllConfig> children = new ArrayList<>();
        if(list != null && list.size() > 0) {
            for (SearchConfigNew config : list) {
                // Objects.equals compares Integer values and tolerates null, so a root row with a
                // null pId never matches a real id.
                if (Objects.equals(config.getPId(), id)) {
                    SearchAllConfig bo = new SearchAllConfig();
                    bo.setConfTitle(config.getConfTitle());
                    // Only leaves (isLeaf 1) copy the value fields; inner nodes carry only a
                    // title. A null isLeaf throws a NullPointerException, which queryAllConfigList
                    // turns into "查询列表失败".
                    if(config.getIsLeaf().intValue() == 1){
                        bo.setConfName(config.getConfName());
                        bo.setConfValue(config.getConfValue());
                        bo.setConfRemark(config.getConfRemark());
                        bo.setValueType(config.getValueType());
                        bo.setIsLeaf(config.getIsLeaf());
                        bo.setIsOpen(config.getIsOpen());
                        bo.setIsComplex(config.getIsComplex());
                        bo.setConfSort(config.getConfSort());
                    }
                    // The recursion runs for leaves too, which gives them an empty children list.
                    // A cycle in the pId links would recurse without end.
                    List<SearchAllConfig> childrens = findConfigChildren(config.getId(), list);
                    bo.setChildren(childrens);
                    children.add(bo);
                }
            }
        }
        return children;
    }

    @Override
    public void updateAllConfig(SearchSortConfigReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        try {
            // This check sits inside the try, so its "入参不完整" is caught below and replaced by
            // "更新失败".
            if(reqBO.getConfigType() == null){
                throw new ZTBusinessException("入参不完整");
            }
            if (!StringUtils.isEmpty(reqBO.getSortConfList())) {
                List<SortConfigBO> infoList = JSON.parseArray(reqBO.getSortConfList(), SortConfigBO.class);
                List<SearchConfigNew> poList = new ArrayList<>();
                if(infoList != null && infoList.size() > 0){
                    for(SortConfigBO bo: infoList){
                        SearchConfigNew po = new SearchConfigNew();
                        po.setConfName(bo.getConfName());
                        po.setIsOpen(bo.getIsOpen());
                        // isOpen is always copied, but an empty or null confValue leaves confValue
                        // unset on the update object.
                        if(!StringUtils.isEmpty(bo.getConfValue())){
                            po.setConfValue(bo.getConfValue());
                        }
                        po.setUpdateTime(new Date());
                        // 保存日志
                        recordLog(reqBO, bo);
                        poList.add(po);
                    }
                    // All items are written in one batch, and the cache is resynced only after it
                    // succeeds. An empty array skips both.
                    searchConfigNewDao.batchUpdate(poList);
                    // 更新缓存
                    cacheUpdateService.syncSearchConfig();
                }
            }
        } catch (Exception e) {
            log.error("更新失败", e);
            throw new ZTBusinessException("更新失败");
        }
    }

    @Override
    public void addAutoConfig(SearchConfigNewBo reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        try {
            // Both checks are inside the try, so their messages are replaced by "新增失败" when
            // rethrown.
            if(reqBO.getConfTitle() == null){
                throw new ZTBusinessException("配置标题不能为空");
            }
            if(reqBO.getConfValue() == null){
                throw new ZTBusinessException("配置项不能为空");
            }
            // 配置名为空时新增自定义配置
            if(StringUtils.isEmpty(reqBO.getConfName())){
                // 获取新配置的排序值
                Integer sort = searchConfigNewDao.selectConfigByPId(2);
                SearchConfigNew po = new SearchConfigNew();
                // Custom configs are always created under parent id 2, with the fixed type, leaf
                // and flag values set below.
                po.setPId(2);
                po.setConfName("custom_config_"+ sort);
                po.setConfValue(reqBO.getConfValue());
                po.setConfTitle(reqBO.getConfTitle());
                po.setConfRemark(reqBO.getConfRemark());
                po.setSType(1);
                po.setValueType(3);
                po.setIsLeaf(1);
                po.setIsOpen(0);
                po.setIsComplex(3);
                po.setConfSort(sort);
                po.setCreateTime(new Date());
                po.setUpdateTime(new Date());
                searchConfigNewDao.insertSelective(po);
            }else{
                // 更新属性值
                SearchConfigNew po = new SearchConfigNew();
                po.setConfName(reqBO.getConfName());
                po.setConfValue(reqBO.getConfValue());
                po.setConfTitle(reqBO.getConfTitle());
                po.setConfRemark(reqBO.getConfRemark());
                po.setUpdateTime(new Date());
                searchConfigNewDao.updateByConfName(po);
            }
            // The cache is resynced after either branch, but not if the insert or update threw.
            cacheUpdateService.syncSearchConfig();
        } catch (Exception e) {
            log.error("新增失败", e);
            throw new ZTBusinessException("新增失败");
        }
    }

    // 记录操作日志
    private void recordLog(SearchSortConfigReq reqBO, SortConfigBO bo){
        try {
            SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
            // Copies the request's same-named properties into the log request before the fields
            // below are set.
            BeanUtils.copyProperties(reqBO, logReqBO);
            logReqBO.setOperType("U");
            SearchConfigNew searchConfig = new SearchConfigNew();
            searchConfig.setSType(reqBO.getConfigType());
            searchConfig.setConfName(bo.getConfName());
            // Looks up the current row by name and configType. If none is found, the later calls
            // throw, and the catch below only logs it.
            SearchConfigNew po = searchConfigNewDao.selectByNameAndType(searchConfig);
            // 根据类型记录日志
            if(reqBO.getConfigType().intValue() == 0){
                logReqBO.setOperMode(OperModeEnum.recallPolicyConfig.getDesc());
                // 修改召回策略
                logReqBO.setOperContent("修改召回策略:["+ po.getConfTitle()+"],修改前值:["+ po.getConfValue()+
                        "],修改后值:["+bo.getConfValue()+"]");
            }else{
                logReqBO.setOperMode(OperModeEnum.sortPolicyConfig.getDesc());
                // 修改排序策略
                if(po.getIsComplex().intValue() != 0){
                    logReqBO.setOperContent("修改排序策略:["+ po.getConfTitle()+"],修改前值:["+ po.getConfValue()+"]-["+po.getIsOpen()+
                            "],修改后值:["+bo.getConfValue()+"]-["+bo.getIsOpen()+"]");
                }else{
                    logReqBO.setOperContent("修改排序策略:["+ po.getConfTitle()+"],修改前值:["+ po.getConfValue()+
                            "],修改后值:["+bo.getConfValue()+"]");
                }
            }
            operLogService.insertOperLog(logReqBO);
        } catch (Exception e) {
            // Any failure is only logged, so updateAllConfig carries on.
            log.error("记录日志失败", e);
        }
    }
}
