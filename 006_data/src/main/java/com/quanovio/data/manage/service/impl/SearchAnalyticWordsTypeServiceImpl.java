/*
 * Manages analytic-word categories through SearchAnalyticWordsTypeMapper, keyed by indexField. It
 * pages through categories and marks whether each row can move up or down. It also inserts
 * categories parsed from a JSON array, switches a category's status, deletes categories that are
 * not enabled, and moves a row by swapping its order value with its neighbour's. Only the
 * unused-word lookup goes through SearchFrequentUsedWordsTypeMapper. Listing, inserting and moving
 * wrap any failure in a generic ZTBusinessException after logging it, while status changes and
 * deletes check their input and that the row exists before writing.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.dao.SearchAnalyticWordsTypeMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.po.SearchAnalyticWordsType;
import com.quanovio.data.manage.api.bo.AddAnalyticUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchAnalyticWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchAnalyticWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.service.SearchAnalyticWordsTypeService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 分析词类目Service实现
 */
@Service
public class SearchAnalyticWordsTypeServiceImpl implements SearchAnalyticWordsTypeService {

    private static final Logger log = LoggerFactory.getLogger(SearchAnalyticWordsTypeServiceImpl.class);

    @Autowired
    private SearchAnalyticWordsTypeMapper searchAnalyticWordsTypeDao;

    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;

    @Override
    public SearchAnalyticWordsTypeRspBO queryAnalyticWordsTypeList(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        SearchAnalyticWordsTypeRspBO rspBO = new SearchAnalyticWordsTypeRspBO();
        // The same page object is handed to the mapper, and its counts are read back after the
        // query, so the response totals are whatever the mapper leaves on it.
        Page<SearchAnalyticWordsTypeBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<SearchAnalyticWordsTypeBO> list;
        try {
            list = searchAnalyticWordsTypeDao.queryAnalyticWordsTypeList(page,reqBO);
            // An empty result skips the loop, so get(len-1) is never reached on an empty list.
            for (SearchAnalyticWordsTypeBO bo : list) {
                Integer len = list.size();
                // The flags rely on the mapper returning rows sorted by ascending order, and min
                // and max are taken from the current page only. Example with orders 1, 2, 3: row 3
                // gets isUp true and isDown false, row 1 gets isUp false and isDown true, and row
                // 2 gets both true.
                Integer maxOrder = list.get(len-1).getOrder();//最大的
                Integer minOrder = list.get(0).getOrder();//最小的
                Integer order = bo.getOrder();
                // A lone row on the page can move neither way.
                if ( len ==1) {
                    bo.setIsUp(false);
                    bo.setIsDown(false);
                } else if (len>1 && Objects.equals(order, maxOrder)) {
                    bo.setIsUp(true);
                    bo.setIsDown(false);
                } else if (len>1 && Objects.equals(order, minOrder)) {
                    bo.setIsUp(false);
                    bo.setIsDown(true);
                } else{
                    bo.setIsUp(true);
                    bo.setIsDown(true);
                }
            }
        } catch (Exception e) {
            log.error("queryStopWordsList========>qry查询列表失败",e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    @Override
    public SearchFrequentUsedWordsTypeRspBO queryNotUsedFrequentUsedWords(SearchFrequentUsedWordsTypeReqBO reqBO) {
        log.info("入参信息:{}",reqBO.toString());
        SearchFrequentUsedWordsTypeRspBO rspBO = new SearchFrequentUsedWordsTypeRspBO();
        // The request is only logged. The query takes no filter or paging, so all rows it returns
        // are sent back.
        List<SearchFrequentUsedWordsTypeBO> list = searchFrequentUsedWordsTypeMapper.queryNotUsedFrequentUsedWords();
        rspBO.setRows(list);
        return rspBO;
    }

    @Override
    public void addAnalyticWordsTypeInfo(AddAnalyticUsedWordsTypeBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        try {
            // A null or empty JSON string inserts nothing and raises no error.
            if (!StringUtils.isEmpty(reqBO.getAnalyticWordsList())) {
                List<SearchFrequentUsedWordsTypeBO> infoList = JSON.parseArray(reqBO.getAnalyticWordsList(),SearchFrequentUsedWordsTypeBO.class);
                for (SearchFrequentUsedWordsTypeBO bo : infoList) {
                    // Each parsed element becomes its own row with status WORDS_STATE_1 and both
                    // timestamps set to now. No order value is set here.
                    SearchAnalyticWordsType po = new SearchAnalyticWordsType();
                    po.setIndexField(bo.getIndexField());
                    po.settName(bo.getTName());
                    po.settStatus(Constants.WORDS_STATE_1);
                    po.setCreateTime(new Date());
                    po.setUpdateTime(new Date());
                    searchAnalyticWordsTypeDao.insert(po);
                }
            }
        } catch (Exception e) {
            log.error("新增失败",e);
            throw new ZTBusinessException("新增失败");//这里需要判定是否支持事务回滚
        }
    }

    @Override
    public void updateAnalyticWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        // The null check comes first, because calling toString on a null indexField would throw
        // before the emptiness test runs.
        if (reqBO.getIndexField() == null || StringUtils.isEmpty(reqBO.getIndexField().toString())) {
            throw new ZTBusinessException("indexField参数不能为空！");
        }
        if (reqBO.getTStatus() == null || StringUtils.isEmpty(reqBO.getTStatus().toString())) {
            throw new ZTBusinessException("参数异常！");
        }
        // A missing row is rejected before any write, so an update never silently affects zero
        // rows.
        SearchAnalyticWordsType isExist = searchAnalyticWordsTypeDao.selectByPrimaryKey(reqBO.getIndexField());
        if ( isExist == null) {
            throw new ZTBusinessException("分析词类目不存在，数据异常！");
        }

        // Only the key, status and update time are filled in, so the selective update leaves every
        // other column as it was.
        SearchAnalyticWordsType po = new SearchAnalyticWordsType();
        po.setIndexField(reqBO.getIndexField());
        po.settStatus(reqBO.getTStatus());
        po.setUpdateTime(new Date());
        searchAnalyticWordsTypeDao.updateByPrimaryKeySelective(po);
    }

    @Override
    public void deleteAnalyticWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        if (reqBO.getIndexField() == null || StringUtils.isEmpty(reqBO.getIndexField().toString())) {
            throw new ZTBusinessException("indexField参数不能为空！");
        }
        SearchAnalyticWordsType isExist = searchAnalyticWordsTypeDao.selectByPrimaryKey(reqBO.getIndexField());
        if ( isExist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        // A status of 1 marks an enabled category. Only categories with another status reach the
        // delete.
        if (isExist.gettStatus() == 1) {
            throw new ZTBusinessException("启用状态不允许删除！");
        }
        searchAnalyticWordsTypeDao.deleteByPrimaryKey(reqBO.getIndexField());
    }

    @Override
    public void changeOrderUp(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        // The empty check runs outside the try, so this message reaches the caller unchanged
        // instead of becoming "上移失败".
        if (StringUtils.isEmpty(reqBO.getIndexField())) {
            throw new ZTBusinessException("indexField参数不能为空！");
        }
        // If indexField matches no row, cPO is null and reading its order throws. The catch then
        // reports that as "上移失败".
        try {
            //上移和下移要有限制
            SearchAnalyticWordsType cPO = searchAnalyticWordsTypeDao.selectByPrimaryKey(reqBO.getIndexField());
            //上移
            SearchAnalyticWordsType upPO = searchAnalyticWordsTypeDao.selectUpOrder(cPO.getOrder());
            // With no neighbour above, the row is already at the edge and nothing is written.
            if(upPO!=null){
                // This swaps the two order values, and cPO still holds the original order for the
                // second write. Example: current order 5 and neighbour order 3 leave the current
                // row at 3 and the neighbour at 5.
                SearchAnalyticWordsType rec = new SearchAnalyticWordsType();
                rec.setIndexField(cPO.getIndexField());
                rec.setOrder(upPO.getOrder());
                searchAnalyticWordsTypeDao.updateOrderByPrimaryKey(rec);
                SearchAnalyticWordsType rec2 = new SearchAnalyticWordsType();
                rec2.setIndexField(upPO.getIndexField());
                rec2.setOrder(cPO.getOrder());
                searchAnalyticWordsTypeDao.updateOrderByPrimaryKey(rec2);

            }
        } catch (Exception e) {
            log.error("上移失败",e);
            throw new ZTBusinessException("上移失败");//这里需要判定是否支持事务回滚
        }
    }

    @Override
    public void changeOrderDown(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        if (StringUtils.isEmpty(reqBO.getIndexField())) {
            throw new ZTBusinessException("indexField参数不能为空！");
        }
        // As in the move up, an unknown indexField leaves cPO null, and the resulting exception is
        // reported as "下移失败".
        try {
            //上移和下移要有限制
            SearchAnalyticWordsType cPO = searchAnalyticWordsTypeDao.selectByPrimaryKey(reqBO.getIndexField());
            //下移
            SearchAnalyticWordsType downPO = searchAnalyticWordsTypeDao.selectDownOrder(cPO.getOrder());
            // With no neighbour below, nothing is written and the call returns normally.
            if(downPO!=null){
                // This mirrors the move up: the current row takes downPO's order and downPO takes
                // the current row's original order, which is read from cPO.
                SearchAnalyticWordsType rec = new SearchAnalyticWordsType();
                rec.setIndexField(cPO.getIndexField());
                rec.setOrder(downPO.getOrder());
                searchAnalyticWordsTypeDao.updateOrderByPrimaryKey(rec);
                SearchAnalyticWordsType rec2 = new SearchAnalyticWordsType();
                rec2.setIndexField(downPO.getIndexField());
                rec2.setOrder(cPO.getOrder());
                searchAnalyticWordsTypeDao.updateOrderByPrimaryKey(rec2);

            }
        } catch (Exception e) {
            log.error(" 下移失败",e);
            throw new ZTBusinessException("下移失败");//这里需要判定是否支持事务回滚
        }
    }
}
