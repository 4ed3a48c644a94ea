/*
 * Serves a catalog tree kept as flat records, where each record points to its parent id and "-1"
 * marks a root. The full tree is built in memory from one load of all records and is then pruned
 * by name and by status. Moving an entry up or down swaps its order value with the neighbour the
 * mapper returns. Status changes spread down the levels, and level-4 names are pushed to the cache
 * service; during a cascade from level 3 that push waits until the transaction commits. Adding and
 * deleting first run checks for uniqueness, children and bindings, and fail with
 * ZTBusinessException when a check fails.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.SearchCatalogRecordMapper;
import com.quanovio.data.dao.SearchExtCatalogConfigRecordDao;
import com.quanovio.data.dao.po.SearchCatalogRecord;
import com.quanovio.data.dao.po.SearchExtCatalogConfigRecordPO;
import com.quanovio.data.manage.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.manage.api.bo.AddCatalogTreeBO;
import com.quanovio.data.manage.api.bo.CatalogTreeBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.manage.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogListReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogListRspBO;
import com.quanovio.data.manage.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchFourCatalogService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;

@Service
public class SearchFourCatalogServiceImpl implements SearchFourCatalogService{

    private static final Logger log = LoggerFactory.getLogger(SearchFourCatalogServiceImpl.class);


    /**
     * Mapper for the catalog records; every read and write of the tree goes through it.
     */
    @Autowired
    private SearchCatalogRecordMapper searchCatalogRecordDao;

    /**
     * Read only in deleteCatalog, to refuse deleting a catalog that still has config records bound
     * to it.
     */
    @Autowired
    private SearchExtCatalogConfigRecordDao extCatalogConfigRecordDao;

    /**
     * Receives catalog names, not ids, when level-4 entries are enabled, disabled or deleted.
     */
    @Autowired
    private CacheUpdateService cacheUpdateService;
    /**
     * Builds the whole tree from one list of records, then applies the optional name and status
     * filters to the built tree, so filtering never triggers more queries.
     */
    @Override
    public QryCatalogListRspBO queryCatalogList(QryCatalogListReqBO reqBO) throws ZTBusinessException {
        QryCatalogListRspBO rspBO = new QryCatalogListRspBO();
        List<CatalogTreeBO> retList = new ArrayList<>();
        // All records are loaded once; findChildren filters this in-memory list at each level
        // instead of querying per level.
        List<SearchCatalogRecord> allCataLogList = searchCatalogRecordDao.selectAllCatalogData(null);
        if (allCataLogList != null && allCataLogList.size() > 0) {
            List<SearchCatalogRecord> catalogRecordPOList = allCataLogList.stream()
                    .filter(catalog -> catalog.getPCId().equals("-1")).collect(Collectors.toList());
            if (catalogRecordPOList != null && catalogRecordPOList.size() > 0) {
                Integer len = catalogRecordPOList.size();
                // Max and min are read from the last and first root, which gives the true extremes
                // only when the mapper returns roots sorted by order ascending.
                Integer maxOrder = catalogRecordPOList.get(len - 1).getOrder() ;
                Integer minOrder = catalogRecordPOList.get(0).getOrder() ;
                for (SearchCatalogRecord parent : catalogRecordPOList) {
                    CatalogTreeBO rsp = new CatalogTreeBO();
                    rsp.setKey(parent.getCId() + "");
                    rsp.setCategoryCode(parent.getCId());
                    rsp.setCategoryName(parent.getCName());
                    rsp.setOrder(parent.getOrder());
                    rsp.setCLevel(parent.getCLevel());
                    rsp.setUpdateTime(parent.getUpdateTime());
                    rsp.setCStatus(parent.getCStatus());
                    rsp.setCDesc(parent.getCDesc());
                    rsp.setPrentName("");
                    rsp.setPrentId("-1");
                    Integer order = rsp.getOrder();
                    // Example with sibling orders 1, 2, 3: order 3 gets up only, order 1 gets down
                    // only, order 2 gets both; a single sibling gets neither, and siblings sharing
                    // the max order all get the max flags.
                    if (len == 1){
                        rsp.setIsUp(false);
                        rsp.setIsDown(false);
                    }else if (len > 1 && Objects.equals(order, maxOrder)){
                        rsp.setIsUp(true);
                        rsp.setIsDown(false);
                    }else if (len > 1 && Objects.equals(order, minOrder)){
                        rsp.setIsUp(false);
                        rsp.setIsDown(true);
                    }else{
                        rsp.setIsUp(true);
                        rsp.setIsDown(true);
                    }
                    // Subtrees are built depth first, so each root's children are complete before
                    // the next root is handled.
                    List<CatalogTreeBO> filed = findChildren(parent.getCId(), parent.getCName(), allCataLogList);
                    rsp.setChildren(filed);
                    retList.add(rsp);
                }
            }
        }
        // Name filtering runs before status filtering, and both prune retList in place.
        if(!StringUtils.isEmpty(reqBO.getCName())){
            treeMatchName(retList,reqBO.getCName());
        }
        if(reqBO.getCStatus()!=null){
            treeMatchStatus(retList,reqBO.getCStatus());
        }
        log.debug("目录tree" + retList);
        rspBO.setRows(retList);
        return rspBO;
    }

    /**
     * Collects the direct children of cId from the preloaded list, sets the same up/down flags as
     * the roots, and recurses on each child. It rescans the whole list for every node, so the work
     * grows with nodes times records. Recursion stops at a node that no record names as its
     * parent.
     */
    private List<CatalogTreeBO> findChildren(String cId, String cPName, List<SearchCatalogRecord> cataLogList) {
        List<CatalogTreeBO> retList = new ArrayList<>();
        if (cataLogList != null && cataLogList.size() > 0) {
            List<SearchCatalogRecord> catalogRecordPOList = cataLogList.stream()
                    .filter(catalog -> catalog.getPCId().equals(cId)).collect(Collectors.toList());
            if (catalogRecordPOList != null && catalogRecordPOList.size() > 0) {
                Integer len = catalogRecordPOList.size();
                Integer maxOrder = catalogRecordPOList.get(len - 1).getOrder() ;
                Integer minOrder = catalogRecordPOList.get(0).getOrder() ;
                for (SearchCatalogRecord parent : catalogRecordPOList) {
                    CatalogTreeBO rsp = new CatalogTreeBO();
                    rsp.setKey(parent.getCId() + "");
                    rsp.setCategoryCode(parent.getCId() + "");
                    rsp.setCategoryName(parent.getCName());
                    rsp.setOrder(parent.getOrder());
                    rsp.setCLevel(parent.getCLevel());
                    rsp.setUpdateTime(parent.getUpdateTime());
                    rsp.setCStatus(parent.getCStatus());
                    rsp.setCDesc(parent.getCDesc());
                    rsp.setPrentName(cPName);
                    rsp.setPrentId(cId);
                    Integer order = rsp.getOrder();
                    if (len == 1){
                        rsp.setIsUp(false);
                        rsp.setIsDown(false);
                    }else if (len > 1 && Objects.equals(order, maxOrder)){
                        rsp.setIsUp(true);
                        rsp.setIsDown(false);
                    }else if (len > 1 && Objects.equals(order, minOrder)){
                        rsp.setIsUp(false);
                        rsp.setIsDown(true);
                    }else{
                        rsp.setIsUp(true);
                        rsp.setIsDown(true);
                    }
                    List<CatalogTreeBO> filed = findChildren(parent.getCId(), parent.getCName(), cataLogList);
                    rsp.setChildren(filed);
                    retList.add(rsp);
                }
            }
        }
        return retList;
    }
    /**
     * Keeps a node whose name contains the keyword, with all of its children unfiltered. Otherwise
     * it prunes the node's children first and removes the node only if none survive. Example with
     * keyword "A": root "X" with children "AB" and "Y" keeps X with only AB. The list is changed
     * through its iterator, so it must be modifiable.
     */
    public void treeMatchName(List<CatalogTreeBO> anyLevelCategoryList, String keyword) {
        Iterator<CatalogTreeBO> iter = anyLevelCategoryList.iterator();
        while (iter.hasNext()) {
            CatalogTreeBO category = iter.next();
            if (!category.getCategoryName().contains(keyword)) {
                List<CatalogTreeBO> childrenCategoryList = category.getChildren();
                if (!CollectionUtils.isEmpty(childrenCategoryList)) {
                    treeMatchName(childrenCategoryList, keyword);
                }
                if (CollectionUtils.isEmpty(category.getChildren())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Works like treeMatchName but matches on status: a node that doesn't match survives only if
     * some descendant matches.
     */
    public void treeMatchStatus(List<CatalogTreeBO> anyLevelCategoryList, Integer status) {
        Iterator<CatalogTreeBO> iter = anyLevelCategoryList.iterator();
        while (iter.hasNext()) {
            CatalogTreeBO category = iter.next();
            if (category.getCStatus() != status) {
                List<CatalogTreeBO> childrenCategoryList = category.getChildren();
                if (!CollectionUtils.isEmpty(childrenCategoryList)) {
                    treeMatchStatus(childrenCategoryList, status);
                }
                if (CollectionUtils.isEmpty(category.getChildren())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Swaps the order value of the catalog with the sibling returned by selectDownOrderCatalog for
     * the same parent and current order. Example: A at 2 and B at 3 become A at 3 and B at 2. When
     * there is no such sibling, nothing changes.
     */
    @Override
    public void changeCatalogOrderDown(ChangeCatalogOrderReqBO changeMenuOrderReqBO) throws ZTBusinessException {
        try {
            SearchCatalogRecord cPO = searchCatalogRecordDao.selectByPrimaryKey(changeMenuOrderReqBO.getCatalogId());
            SearchCatalogRecord downPO = searchCatalogRecordDao.selectDownOrderCatalog(cPO.getPCId(),cPO.getOrder());
		    if(downPO!=null){
				// Fresh records that carry only the id and the order, so no other field is sent
				// with the update.
				SearchCatalogRecord rec = new SearchCatalogRecord();
                rec.setCId(cPO.getCId());
                rec.setOrder(downPO.getOrder());
                searchCatalogRecordDao.updateOrderByPrimaryKey(rec);
                SearchCatalogRecord rec2 = new SearchCatalogRecord();
                rec2.setCId(downPO.getCId());
                rec2.setOrder(cPO.getOrder());
                searchCatalogRecordDao.updateOrderByPrimaryKey(rec2);
			}
        } catch (Exception e) {
            log.error(" 下移失败", e);
            throw new ZTBusinessException("下移失败");
        }
    }

    /**
     * Mirror of changeCatalogOrderDown, using the neighbour from selectUpOrderCatalog.
     */
    @Override
    public void changeCatalogOrderUp(ChangeCatalogOrderReqBO changeMenuOrderReqBO) throws ZTBusinessException {
        try {
            SearchCatalogRecord cPO = searchCatalogRecordDao.selectByPrimaryKey(changeMenuOrderReqBO.getCatalogId());
            SearchCatalogRecord upPO = searchCatalogRecordDao.selectUpOrderCatalog(cPO.getPCId(),cPO.getOrder());
		    if(upPO!=null){
				SearchCatalogRecord rec = new SearchCatalogRecord();
                rec.setCId(cPO.getCId());
                rec.setOrder(upPO.getOrder());
                searchCatalogRecordDao.updateOrderByPrimaryKey(rec);
                SearchCatalogRecord rec2 = new SearchCatalogRecord();
                rec2.setCId(upPO.getCId());
                rec2.setOrder(cPO.getOrder());
                searchCatalogRecordDao.updateOrderByPrimaryKey(rec2);
			}
        } catch (Exception e) {
            log.error("上移失败", e);
            throw new ZTBusinessException("上移失败");
        }
    }

    /**
     * Checks run in a fixed order before anything is written: the record exists, it is not status
     * 1, it has no children of any status, and it has no bound config records. Any exception rolls
     * the transaction back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCatalog(ChangeCatalogOrderReqBO changeMenuOrderReqBO) throws ZTBusinessException {
        SearchCatalogRecord isExist = searchCatalogRecordDao.selectByPrimaryKey(changeMenuOrderReqBO.getCatalogId());
        if (isExist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        if (isExist.getCStatus() == 1) {
            throw new ZTBusinessException("启用状态不允许删除！");
        }
        // Passing null as the status looks up children regardless of their status.
        List<SearchCatalogRecord> catalogs = searchCatalogRecordDao.selectCatalogData(changeMenuOrderReqBO.getCatalogId(),null);
		if(catalogs!=null && catalogs.size()>0){
            throw new ZTBusinessException("该目录有下级目录，不允许删除");
        }
        List<SearchExtCatalogConfigRecordPO> po = extCatalogConfigRecordDao.selectByCId(changeMenuOrderReqBO.getCatalogId());
        if (po!= null && po.size()>0) {
            throw new ZTBusinessException("该目录已绑定，不允许删除");
        }
        try {
        	 // The record is read again before deletion so that its level and name are still at
        	 // hand for the cache call afterwards.
        	 SearchCatalogRecord subPO = searchCatalogRecordDao.selectByPrimaryKey(changeMenuOrderReqBO.getCatalogId());
            searchCatalogRecordDao.deleteByPrimaryKey(changeMenuOrderReqBO.getCatalogId());
            // Only level-4 entries are held in the cache, and they are removed from it by name.
            if(subPO.getCLevel()==4){
            	cacheUpdateService.deleteFourCatalog(subPO.getCName());
            }
           
        } catch (Exception e) {
            log.error("删除失败", e);
            throw new ZTBusinessException("删除失败");
        }
    }

    /**
     * Copies the same-named properties of the request onto a new record and always stamps the
     * update time before the selective update by primary key.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateByCatalogId(UpdateCatalogInfoReqBO updateByMenuIdReqBO) {
        try {
            SearchCatalogRecord po = new SearchCatalogRecord();
            BeanUtils.copyProperties(updateByMenuIdReqBO,po);
            po.setUpdateTime(new Date()); 
            searchCatalogRecordDao.updateByPrimaryKeySelective(po);
        } catch (Exception e) {
            log.error("更新失败", e);
            throw new ZTBusinessException("更新失败");
        }
    }

    /**
     * Requires a code, rejects a code that already exists, then rejects a name already used under
     * the same parent. The code becomes the record id, and a new record starts in status
     * WORDS_STATE_1.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCatalog(AddCatalogInfoReqBO addCatalogInfoReqBO) {
    	if(StringUtils.isEmpty(addCatalogInfoReqBO.getCCode())){
    		throw new ZTBusinessException("类目编码不能为空");
    	}
    	SearchCatalogRecord namePO = searchCatalogRecordDao.selectByCName(addCatalogInfoReqBO.getCName(),addCatalogInfoReqBO.getPCId());
        String codePO = searchCatalogRecordDao.selectByCId(addCatalogInfoReqBO.getCCode());
		// The code check runs before the name check, so a request where both are taken reports the
		// code.
		if (!StringUtils.isEmpty(codePO)){
			throw new ZTBusinessException("类目编码已存在");
		}
		if (namePO == null){
        try {
            SearchCatalogRecord po = new SearchCatalogRecord();
            BeanUtils.copyProperties(addCatalogInfoReqBO,po);
            po.setCId(addCatalogInfoReqBO.getCCode());
            po.setCStatus(Constants.WORDS_STATE_1);
            po.setPCId(addCatalogInfoReqBO.getPCId());
            po.setCreateTime(new Date());
            po.setUpdateTime(new Date());
            po.setCDesc(addCatalogInfoReqBO.getCDesc());
            searchCatalogRecordDao.insert(po);

        } catch (Exception e) {
            log.error("新增失败", e);
            throw new ZTBusinessException("新增失败");
        }
		 }else{
        	 throw new ZTBusinessException("类目名称已存在");
         }
    }

    /**
     * Sets the new status on the record, re-reads it, and then either cascades down the levels or,
     * for a level-4 entry, updates the cache directly.
     */
    @Override
    @Transactional
    public void changeCatalogStatus(ChangeCatalogStatusReqBO reqBO) {
        try {
            searchCatalogRecordDao.changeFourCatalogStatus(reqBO.getCId(),reqBO.getCStatus());
            SearchCatalogRecord parent = searchCatalogRecordDao.selectByPrimaryKey(reqBO.getCId());
            Integer startStatus = reqBO.getCStatus();
            Integer upStatus = null;
            // upStatus is the opposite of the target, so the cascade selects only children still
            // in the old state. Example: disabling to 0 gives upStatus 1, so children with status
            // 1 are set to 0.
            if(reqBO.getCStatus()==0){
                upStatus = 1;
            }else{
                upStatus = 0;
            }
            if(parent.getCLevel()!=4){
                findChildrenStatus(reqBO.getCId(),startStatus,upStatus,parent.getCLevel());
            }else{
                // This cache call runs right away, inside the transaction, unlike the
                // commit-deferred batch in findChildrenStatus.
                if(startStatus == 0){
                    cacheUpdateService.deleteFourCatalog(parent.getCName());
                }else{
                    cacheUpdateService.linkFourCatalog(parent.getCName());
                }
            }
        } catch (Exception e) {
            log.error("切换失败", e);
            throw new ZTBusinessException("切换失败");
        }

    }

    /**
     * Selects the direct children of cId that have status upStatus, sets them all to startStatus
     * in one batch update, and recurses into each child below level 4. Children already in the
     * target state are skipped, and their subtrees are not visited.
     */
    private void findChildrenStatus(String cId,Integer startStatus,Integer upStatus,Integer cLevel) {
        List<SearchCatalogRecord> cataLogList = searchCatalogRecordDao.selectCatalogData(cId,upStatus);
        if (cataLogList != null && cataLogList.size() > 0) {
            searchCatalogRecordDao.updateByCaralogIdList(cataLogList,startStatus);
            // The children of a level-3 parent are the level-4 entries, so their names go to the
            // cache as a batch.
            if(cLevel ==3){
                List<String> nameLsit =  cataLogList.stream().map(SearchCatalogRecord::getCName).collect(Collectors.toList());
                // The set removes duplicate names before the batch cache call.
                Set nameSet = new HashSet();
                nameSet.addAll(nameLsit);
                    // The cache update is registered to run after commit, so it runs only if the
                    // status change commits. Registration needs active transaction
                    // synchronization, which the @Transactional on changeCatalogStatus provides.
                    TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                        @Override
                        public void afterCommit() {
                            if(startStatus == 0){
                                cacheUpdateService.bathDeleteFourCatalog(nameSet);
                            }else{
                                cacheUpdateService.bathLinkFourCatalog(nameSet);
                            }
                        }
                    });

            }
            for (SearchCatalogRecord parent : cataLogList) {

                // Level 4 is the deepest level handled, so recursion stops there.
                if(parent.getCLevel()<4){
                    findChildrenStatus(parent.getCId(),startStatus,upStatus,parent.getCLevel());
                }
            }
        }
    }

    /**
     * Builds a tree of enabled (status 1) catalogs only, with a query per node, for picking a
     * parent when adding a catalog.
     */
    @Override
    public QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO reqBO) {
        QryAddCatalogListRspBO rspBO = new QryAddCatalogListRspBO();
        List<AddCatalogTreeBO> retList = new ArrayList<>();
        // Roots are the records whose parent is "-1", here limited to status 1.
        List<SearchCatalogRecord> firstCataLogList = searchCatalogRecordDao.selectCatalogData("-1",1);
        if (firstCataLogList != null && firstCataLogList.size() > 0) {
            for (SearchCatalogRecord parent : firstCataLogList) {
                AddCatalogTreeBO rsp = new AddCatalogTreeBO();
                rsp.setKey(parent.getCId()+"");
                rsp.setValue(parent.getCId() + "");
                rsp.setTitle(parent.getCName());
	            rsp.setOrder(parent.getOrder());
	            rsp.setCLevel(parent.getCLevel());
                List<AddCatalogTreeBO> filed = findAddChildren(String.valueOf(parent.getCId()),reqBO);
                rsp.setChildren(filed);
                retList.add(rsp);
            }
        }
        log.info("目录tree" + retList);
        rspBO.setRows(retList);
        return rspBO;
    }

    /**
     * Nodes below level 3 are expanded, so level-3 nodes are listed without children. The tree
     * therefore shows at most three levels.
     */
    private List<AddCatalogTreeBO> findAddChildren(String cId,QryCatalogListReqBO reqBO) {
        List<AddCatalogTreeBO> retList = new ArrayList<>();
        List<SearchCatalogRecord> firstCataLogList = searchCatalogRecordDao.selectCatalogData(cId,1);
        if (firstCataLogList != null && firstCataLogList.size() > 0) {
            for (SearchCatalogRecord parent : firstCataLogList) {
                AddCatalogTreeBO rsp = new AddCatalogTreeBO();
                rsp.setKey(parent.getCId()+"");
                rsp.setValue(parent.getCId() + "");
                rsp.setTitle(parent.getCName());
	            rsp.setOrder(parent.getOrder());
	            rsp.setCLevel(parent.getCLevel());
                if(parent.getCLevel()<3){
                   List<AddCatalogTreeBO> filed = findAddChildren(parent.getCId()+"",reqBO);
                	rsp.setChildren(filed);
                         }
                retList.add(rsp);
            }
        }
        return retList;
    }
}
