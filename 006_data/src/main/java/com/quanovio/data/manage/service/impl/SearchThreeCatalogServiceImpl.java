/*
 * Maintains a tree of external categories, stored as flat rows linked by parent id, and maps each
 * external category to entries of a separate catalog table. The query methods load all rows in one
 * call, rebuild the tree in memory by recursive scans from ROOT_ID, and then prune it in place or
 * filter it by status. Write methods run in a transaction and check the request against stored
 * rows before changing anything. Category writes end by calling syncExtThreeCatalog inside that
 * transaction; replacing mappings does not call it. Reordering always throws.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.SearchCatalogRecordMapper;
import com.quanovio.data.dao.SearchExtCatalogConfigRecordDao;
import com.quanovio.data.dao.SearchExtCatalogRecordMapper;
import com.quanovio.data.dao.po.SearchCatalogRecord;
import com.quanovio.data.dao.po.SearchExtCatalogConfigRecordPO;
import com.quanovio.data.dao.po.SearchExtCatalogRecordPO;
import com.quanovio.data.manage.api.bo.AddCatalogInfoReqBO;
import com.quanovio.data.manage.api.bo.AddCatalogMappingReqBO;
import com.quanovio.data.manage.api.bo.AddCatalogTreeBO;
import com.quanovio.data.manage.api.bo.CatalogMappingTreeBO;
import com.quanovio.data.manage.api.bo.CatalogTreeBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogOrderReqBO;
import com.quanovio.data.manage.api.bo.ChangeCatalogStatusReqBO;
import com.quanovio.data.manage.api.bo.QryAddCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogListReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogListRspBO;
import com.quanovio.data.manage.api.bo.QryCatalogTreeReqBO;
import com.quanovio.data.manage.api.bo.QryCatalogTreeRspBO;
import com.quanovio.data.manage.api.bo.UpdateCatalogInfoReqBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchThreeCatalogService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 外部三级类目（search_ext_catalog_record，根节点的父 id 为 "-1"）的维护，以及外部类目与
 * 目录（search_catalog_record）的映射（search_ext_catalog_config_record）。
 * 外部类目表没有排序字段，树按查询顺序返回，不支持上移/下移。
 * 类目有变化时刷新 EXT_THREE_CATALOG 缓存。
 */
@Service
public class SearchThreeCatalogServiceImpl implements SearchThreeCatalogService {

    private static final Logger log = LoggerFactory.getLogger(SearchThreeCatalogServiceImpl.class);

    /**
     * Start key for every tree build and the parent given to a new category when the request names
     * none; rows whose parent chain does not lead back to this value never appear in a built tree.
     */
    private static final String ROOT_ID = "-1";

    @Autowired
    private SearchExtCatalogRecordMapper extCatalogRecordMapper;

    @Autowired
    private SearchExtCatalogConfigRecordDao extCatalogConfigRecordDao;

    @Autowired
    private SearchCatalogRecordMapper searchCatalogRecordMapper;

    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * Builds the full tree before filtering, so a match deep in the tree keeps its ancestors
     * visible. A load failure is logged with its cause and rethrown with a fixed message. The two
     * filters run one after the other on the same lists. For example, with name "pipe" and status
     * 1, a disabled node "pipe" is kept whole by the name filter; the status filter then keeps it
     * only because it has an enabled child.
     */
    @Override
    public QryCatalogListRspBO queryCatalogList(QryCatalogListReqBO reqBO) throws ZTBusinessException {
        QryCatalogListRspBO rspBO = new QryCatalogListRspBO();
        List<SearchExtCatalogRecordPO> all;
        try {
            all = extCatalogRecordMapper.selectAllCatalogData(null);
        } catch (Exception e) {
            log.error("queryCatalogList========>查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        // A null result from the mapper counts as no rows, giving an empty tree rather than an
        // exception.
        List<CatalogTreeBO> rows = buildTree(ROOT_ID, "", all == null ? new ArrayList<>() : all);
        if (!StringUtils.isEmpty(reqBO.getCName())) {
            treeMatch(rows, bo -> bo.getCategoryName() != null && bo.getCategoryName().contains(reqBO.getCName()));
        }
        if (reqBO.getCStatus() != null) {
            treeMatch(rows, bo -> Objects.equals(bo.getCStatus(), reqBO.getCStatus()));
        }
        rspBO.setRows(rows);
        return rspBO;
    }

    /**
     * Collects the rows whose parent id equals pId, in the order the mapper returned them, and
     * recurses on each one for its children. Each call scans the whole list, so the work grows
     * with row count times node count. Top-level nodes get parent id "-1" and an empty parent
     * name; both move flags are false on every node.
     */
    private List<CatalogTreeBO> buildTree(String pId, String pName, List<SearchExtCatalogRecordPO> all) {
        List<CatalogTreeBO> list = new ArrayList<>();
        for (SearchExtCatalogRecordPO po : all) {
            if (!Objects.equals(pId, po.getExtPCId())) {
                continue;
            }
            CatalogTreeBO bo = new CatalogTreeBO();
            bo.setKey(po.getExtCId());
            bo.setCategoryCode(po.getExtCId());
            bo.setCategoryName(po.getExtCName());
            bo.setCLevel(po.getExtCLevel());
            bo.setCStatus(po.getExtCStatus());
            bo.setCDesc(po.getExtCDesc());
            bo.setUpdateTime(po.getUpdateTime());
            bo.setPrentId(pId);
            bo.setPrentName(pName);
            bo.setIsUp(false);
            bo.setIsDown(false);
            bo.setChildren(buildTree(po.getExtCId(), po.getExtCName(), all));
            list.add(bo);
        }
        return list;
    }

    /**
     * 只留下满足条件的节点（连同整棵子树）和有满足条件的后代的节点
     */
    private void treeMatch(List<CatalogTreeBO> list, java.util.function.Predicate<CatalogTreeBO> match) {
        // Removes through the iterator, so the caller's list shrinks in place and must allow
        // removal, as the lists from buildTree do. A matching node stays with all its children
        // untested. Example: A(no) over B(no) over C(match): C stays, B stays because it still has
        // C, and A stays because it still has B. A non-matching leaf is removed at once.
        Iterator<CatalogTreeBO> iter = list.iterator();
        while (iter.hasNext()) {
            CatalogTreeBO bo = iter.next();
            if (!match.test(bo)) {
                if (!CollectionUtils.isEmpty(bo.getChildren())) {
                    treeMatch(bo.getChildren(), match);
                }
                // Tested again after the recursive call, because pruning may have emptied a list
                // that had children before.
                if (CollectionUtils.isEmpty(bo.getChildren())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Always throws a business exception, as does the move-up method below.
     */
    @Override
    public void changeCatalogOrderDown(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException {
        throw new ZTBusinessException("外部类目不支持调整顺序");
    }

    @Override
    public void changeCatalogOrderUp(ChangeCatalogOrderReqBO changeCatalogOrderReqBO) throws ZTBusinessException {
        throw new ZTBusinessException("外部类目不支持调整顺序");
    }

    /**
     * Checks run in this order, and any failure aborts before deletion: id present, row exists,
     * status is not WORDS_STATE_1 (the enabled state, per its message), no child rows, no catalog
     * mappings. Only a leaf with no mappings can be removed, so a subtree must be deleted
     * bottom-up.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCatalog(ChangeCatalogOrderReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getCatalogId())) {
            throw new ZTBusinessException("类目id不能为空");
        }
        SearchExtCatalogRecordPO exist = extCatalogRecordMapper.selectByPrimaryKey(reqBO.getCatalogId());
        if (exist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        if (Objects.equals(exist.getExtCStatus(), Constants.WORDS_STATE_1)) {
            throw new ZTBusinessException("启用状态不允许删除！");
        }
        List<SearchExtCatalogRecordPO> children = extCatalogRecordMapper.selectCatalogData(reqBO.getCatalogId(), null);
        if (children != null && !children.isEmpty()) {
            throw new ZTBusinessException("该类目有下级类目，不允许删除");
        }
        List<String> mapped = extCatalogConfigRecordDao.selectListByExtCId(reqBO.getCatalogId());
        if (mapped != null && !mapped.isEmpty()) {
            throw new ZTBusinessException("该类目已绑定目录，不允许删除");
        }
        // The delete and the cache sync share the transaction, so an exception from the sync
        // undoes the delete.
        extCatalogRecordMapper.deleteByPrimaryKey(reqBO.getCatalogId());
        cacheUpdateService.syncExtThreeCatalog();
    }

    /**
     * Only name and description are put on the update record; level, parent and status are left
     * out. The duplicate-name check runs only when a non-empty name differs from the stored one.
     * It searches only siblings under the stored parent, so the same name may exist under another
     * parent.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateByCatalogId(UpdateCatalogInfoReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getCId())) {
            throw new ZTBusinessException("类目id不能为空");
        }
        SearchExtCatalogRecordPO exist = extCatalogRecordMapper.selectByPrimaryKey(reqBO.getCId());
        if (exist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        if (!StringUtils.isEmpty(reqBO.getCName()) && !reqBO.getCName().equals(exist.getExtCName())) {
            SearchExtCatalogRecordPO sameName = extCatalogRecordMapper.selectByCName(exist.getExtPCId(), reqBO.getCName());
            // A hit on the row being edited is not a clash.
            if (sameName != null && !Objects.equals(sameName.getExtCId(), exist.getExtCId())) {
                throw new ZTBusinessException("类目名称已存在");
            }
        }
        SearchExtCatalogRecordPO po = new SearchExtCatalogRecordPO();
        po.setExtCId(reqBO.getCId());
        po.setExtCName(reqBO.getCName());
        po.setExtCDesc(reqBO.getCDesc());
        po.setUpdateTime(new Date());
        extCatalogRecordMapper.updateByPrimaryKeySelective(po);
        cacheUpdateService.syncExtThreeCatalog();
    }

    /**
     * The code is stored as the row's id, the same id the other methods look up by primary key. A
     * new row is inserted as WORDS_STATE_1, with create and update time set to one instant. The
     * code must be unused everywhere, but the name only among siblings.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCatalog(AddCatalogInfoReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getCCode())) {
            throw new ZTBusinessException("类目编码不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getCName())) {
            throw new ZTBusinessException("类目名称不能为空");
        }
        String pId = StringUtils.isEmpty(reqBO.getPCId()) ? ROOT_ID : reqBO.getPCId();
        Integer level = 1;
        if (!ROOT_ID.equals(pId)) {
            SearchExtCatalogRecordPO parent = extCatalogRecordMapper.selectByPrimaryKey(pId);
            if (parent == null) {
                throw new ZTBusinessException("上级类目不存在");
            }
            // The level is one more than the parent's; a parent with no level makes the child
            // level 1. Example: a parent at level 2 gives 3 and passes; a parent at level 3 gives
            // 4 and is rejected, which caps the depth at three.
            level = parent.getExtCLevel() == null ? 1 : parent.getExtCLevel() + 1;
            if (level > 3) {
                throw new ZTBusinessException("外部类目最多三级");
            }
        }
        // The lookup returns a string; any non-empty value means the code is taken.
        if (!StringUtils.isEmpty(extCatalogRecordMapper.selectByExtCId(reqBO.getCCode()))) {
            throw new ZTBusinessException("类目编码已存在");
        }
        if (extCatalogRecordMapper.selectByCName(pId, reqBO.getCName()) != null) {
            throw new ZTBusinessException("类目名称已存在");
        }
        Date now = new Date();
        extCatalogRecordMapper.insert(new SearchExtCatalogRecordPO(reqBO.getCCode(), reqBO.getCName(), reqBO.getCDesc(),
                level, pId, Constants.WORDS_STATE_1, now, now));
        cacheUpdateService.syncExtThreeCatalog();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeCatalogStatus(ChangeCatalogStatusReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getCId()) || reqBO.getCStatus() == null) {
            throw new ZTBusinessException("类目id和状态不能为空");
        }
        SearchExtCatalogRecordPO exist = extCatalogRecordMapper.selectByPrimaryKey(reqBO.getCId());
        if (exist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        extCatalogRecordMapper.changeFourCatalogStatus(reqBO.getCId(), reqBO.getCStatus());
        // 下级类目跟着切换：只切换状态与目标相反的
        Integer oldStatus = reqBO.getCStatus() == 0 ? Constants.WORDS_STATE_1 : Constants.WORDS_STATE_0;
        changeChildrenStatus(reqBO.getCId(), oldStatus, reqBO.getCStatus());
        cacheUpdateService.syncExtThreeCatalog();
    }

    /**
     * Recursion descends only through children that had oldStatus, so a child already at the new
     * status is skipped together with everything under it. Example: disabling A, whose child B is
     * already 0 and whose grandchild C is 1, leaves C at 1. Each level is updated in one batch
     * before descending.
     */
    private void changeChildrenStatus(String pId, Integer oldStatus, Integer newStatus) {
        List<SearchExtCatalogRecordPO> all = extCatalogRecordMapper.selectCatalogData(pId, null);
        List<SearchExtCatalogRecordPO> children = all == null ? new ArrayList<>() : all.stream()
                .filter(po -> Objects.equals(po.getExtCStatus(), oldStatus)).collect(Collectors.toList());
        if (children.isEmpty()) {
            return;
        }
        extCatalogRecordMapper.updateByCaralogIdList(children, newStatus);
        for (SearchExtCatalogRecordPO child : children) {
            changeChildrenStatus(child.getExtCId(), oldStatus, newStatus);
        }
    }

    /**
     * Replaces the whole mapping set of one external category. Ids are trimmed, blanks and nulls
     * dropped, and duplicates removed in first-seen order, so [" a", "a", null, "b"] becomes {a,
     * b}. An empty or missing list just clears the mappings.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCatalogMappping(AddCatalogMappingReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getExtCId())) {
            throw new ZTBusinessException("外部类目id不能为空");
        }
        if (extCatalogRecordMapper.selectByPrimaryKey(reqBO.getExtCId()) == null) {
            throw new ZTBusinessException("外部类目不存在");
        }
        Set<String> cIds = new LinkedHashSet<>();
        if (reqBO.getCIdList() != null) {
            reqBO.getCIdList().stream().filter(StringUtils::isNotBlank).map(String::trim).forEach(cIds::add);
        }
        for (String cId : cIds) {
            if (searchCatalogRecordMapper.selectByPrimaryKey(cId) == null) {
                throw new ZTBusinessException("目录[" + cId + "]不存在");
            }
        }
        // The delete comes after all checks, so an unknown catalog id leaves the old mappings
        // intact; a later insert failure rolls the delete back.
        extCatalogConfigRecordDao.deleteByExtCId(reqBO.getExtCId());
        if (cIds.isEmpty()) {
            return;
        }
        Date now = new Date();
        List<SearchExtCatalogConfigRecordPO> list = new ArrayList<>();
        for (String cId : cIds) {
            SearchExtCatalogConfigRecordPO po = new SearchExtCatalogConfigRecordPO();
            po.setId(CodeUtil.generateTableCode());
            po.setExtCId(reqBO.getExtCId());
            po.setCId(cId);
            po.setCreateTime(now);
            po.setUpdateTime(now);
            list.add(po);
        }
        extCatalogConfigRecordDao.addCatalogMappping(reqBO.getExtCId(), list);
    }

    /**
     * Disabled entries are dropped before building, so an enabled entry under a disabled parent
     * cannot be reached from the root and is not shown. The selected list comes straight from the
     * mappings and may still name such entries. Any exception inside the try, including one from
     * building or filtering, becomes the same fixed error.
     */
    @Override
    public QryCatalogTreeRspBO queryMappingCatalogTree(QryCatalogTreeReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getExtCId())) {
            throw new ZTBusinessException("入参extCId不能为空");
        }
        QryCatalogTreeRspBO rspBO = new QryCatalogTreeRspBO();
        List<CatalogMappingTreeBO> rows;
        List<String> selected;
        try {
            List<SearchCatalogRecord> all = searchCatalogRecordMapper.selectAllCatalogData(null);
            List<SearchCatalogRecord> enabled = all == null ? new ArrayList<>() : all.stream()
                    .filter(po -> Objects.equals(po.getCStatus(), Constants.WORDS_STATE_1)).collect(Collectors.toList());
            rows = buildMappingTree(ROOT_ID, enabled);
            if (!StringUtils.isEmpty(reqBO.getCName())) {
                mappingTreeMatchName(rows, reqBO.getCName());
            }
            selected = extCatalogConfigRecordDao.selectListByExtCId(reqBO.getExtCId());
        } catch (Exception e) {
            log.error("queryMappingCatalogTree========>查询目录树失败", e);
            throw new ZTBusinessException("查询目录树失败");
        }
        rspBO.setRows(rows);
        rspBO.setSelectedIdList(selected == null ? new ArrayList<>() : selected);
        return rspBO;
    }

    /**
     * Same parent-id scan as buildTree, with key and value both set to the entry id.
     */
    private List<CatalogMappingTreeBO> buildMappingTree(String pId, List<SearchCatalogRecord> all) {
        List<CatalogMappingTreeBO> list = new ArrayList<>();
        for (SearchCatalogRecord po : all) {
            if (!Objects.equals(pId, po.getPCId())) {
                continue;
            }
            CatalogMappingTreeBO bo = new CatalogMappingTreeBO();
            bo.setKey(po.getCId());
            bo.setValue(po.getCId());
            bo.setTitle(po.getCName());
            bo.setCLevel(po.getCLevel());
            bo.setChildren(buildMappingTree(po.getCId(), all));
            list.add(bo);
        }
        return list;
    }

    /**
     * Same pruning as treeMatch, matching on a title that contains the keyword; a null title
     * counts as no match.
     */
    private void mappingTreeMatchName(List<CatalogMappingTreeBO> list, String keyword) {
        Iterator<CatalogMappingTreeBO> iter = list.iterator();
        while (iter.hasNext()) {
            CatalogMappingTreeBO bo = iter.next();
            if (bo.getTitle() == null || !bo.getTitle().contains(keyword)) {
                if (!CollectionUtils.isEmpty(bo.getChildren())) {
                    mappingTreeMatchName(bo.getChildren(), keyword);
                }
                if (CollectionUtils.isEmpty(bo.getChildren())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Returns enabled external categories as a selection tree; a disabled category hides its whole
     * subtree, since its children lose their path to the root.
     */
    @Override
    public QryAddCatalogListRspBO queryAddCatalogList(QryCatalogListReqBO reqBO) throws ZTBusinessException {
        QryAddCatalogListRspBO rspBO = new QryAddCatalogListRspBO();
        List<SearchExtCatalogRecordPO> all;
        try {
            all = extCatalogRecordMapper.selectAllCatalogData(null);
        } catch (Exception e) {
            log.error("queryAddCatalogList========>查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        List<SearchExtCatalogRecordPO> enabled = all == null ? new ArrayList<>() : all.stream()
                .filter(po -> Objects.equals(po.getExtCStatus(), Constants.WORDS_STATE_1)).collect(Collectors.toList());
        rspBO.setRows(buildAddTree(ROOT_ID, enabled));
        return rspBO;
    }

    private List<AddCatalogTreeBO> buildAddTree(String pId, List<SearchExtCatalogRecordPO> all) {
        List<AddCatalogTreeBO> list = new ArrayList<>();
        for (SearchExtCatalogRecordPO po : all) {
            if (!Objects.equals(pId, po.getExtPCId())) {
                continue;
            }
            AddCatalogTreeBO bo = new AddCatalogTreeBO();
            bo.setKey(po.getExtCId());
            bo.setValue(po.getExtCId());
            bo.setTitle(po.getExtCName());
            bo.setCLevel(po.getExtCLevel());
            bo.setChildren(buildAddTree(po.getExtCId(), all));
            list.add(bo);
        }
        return list;
    }
}
