/*
 * Read-only queries over material batch search tasks: a paged task list with a progress string per
 * row, the progress of a single task, and the paged per-item results of one batch. Progress is the
 * completed count over the total, divided to two decimals with half-up rounding and scaled by 100.
 * The list methods pass a Page to the mapper and copy its page number and totals into the RspPage
 * response.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.SearchMaterialBatchRecordMapper;
import com.quanovio.data.dao.SearchMaterialBatchWordRecordMapper;
import com.quanovio.data.dao.po.SearchMaterialBatchRecord;
import com.quanovio.data.manage.api.bo.MaterialBatchReqBO;
import com.quanovio.data.manage.api.bo.MaterialBatchSearchRecordBO;
import com.quanovio.data.manage.api.bo.MaterialSearchInfoBO;
import com.quanovio.data.manage.service.MaterialService;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialServiceImpl implements MaterialService {

    private static final Logger log = LoggerFactory.getLogger(MaterialServiceImpl.class);

    /**
     * Reads batch task rows; the word-record mapper below reads the per-item results for a batch
     * id.
     */
    @Autowired
    private SearchMaterialBatchRecordMapper searchMaterialBatchRecordDao;

    @Autowired
    private SearchMaterialBatchWordRecordMapper searchMaterialBatchWordRecordDao;

    /**
     * Pages batch tasks and sets each row's progress text. Page totals come from the same Page
     * object that was handed to the mapper.
     */
    @Override
    public RspPage<MaterialBatchSearchRecordBO> queryBatchRecordList(MaterialBatchReqBO reqBO) throws ZTBusinessException {
        log.info("查询物料批量搜索记录入参信息:{}", reqBO);
        RspPage<MaterialBatchSearchRecordBO> rspBO = new RspPage<>();
        Page<MaterialBatchSearchRecordBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<MaterialBatchSearchRecordBO> rspList = null;
        try{
            rspList = searchMaterialBatchRecordDao.queryPage(page, reqBO);
            if(rspList!=null&&rspList.size()>0){
                for (MaterialBatchSearchRecordBO bo : rspList) {
                    // A null total shows "无". A zero total or a null completed count shows "0%",
                    // so the division below never gets a zero divisor.
                    if(bo.getBatchWTotal()==null){
                        bo.setProgress("无");
                    }else{
                        if(bo.getBatchCompleteTotal()==null||bo.getBatchWTotal().intValue()==0){
                            bo.setProgress("0%");
                        }else{
                            //计算百分比公式=(完成条数/总量)*100%
                            BigDecimal bia = new BigDecimal(bo.getBatchWTotal().intValue());
                            BigDecimal bib = new BigDecimal(bo.getBatchCompleteTotal().intValue());
                            // String concatenation calls toString on the BigDecimal. 5 of 8 gives
                            // 0.625, rounded half up to 0.63, then "63.00%".
                            String res = bib.divide(bia, 2,4).multiply(new BigDecimal(100))+"%";
                            bo.setProgress(res);
                        }
                    }
                }
            }
        }catch (Exception e) {
            // Any failure, including one from the progress loop, is logged and replaced by a
            // single "查询列表失败" exception.
            log.error("queryBatchRecordList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(rspList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Unlike the list, a missing task is an error here, and progress is a plain number string
     * without "%". Fields are copied from the row by matching names before progress is set.
     */
    @Override
    public MaterialBatchSearchRecordBO queryBatchProgress(MaterialBatchReqBO reqBO) throws ZTBusinessException {
        log.info("查询物料批量搜索进度入参信息:{}", reqBO);
        if(reqBO.getBatchId()==null){
            throw new ZTBusinessException("batchId参数不能为空！");
        }
        SearchMaterialBatchRecord searchMaterialBatchRecord = searchMaterialBatchRecordDao.selectByPrimaryKey(reqBO.getBatchId());
        if(searchMaterialBatchRecord==null){
            throw new ZTBusinessException("批量搜索任务不存在！");
        }
        MaterialBatchSearchRecordBO rspBO = new MaterialBatchSearchRecordBO();
        BeanUtils.copyProperties(searchMaterialBatchRecord, rspBO);
        if(rspBO.getBatchWTotal()==null||rspBO.getBatchCompleteTotal()==null||rspBO.getBatchWTotal().intValue()==0){
            rspBO.setProgress("0");
        }else{
            //计算百分比公式=(完成条数/总量)*100%
            BigDecimal bia = new BigDecimal(rspBO.getBatchWTotal().intValue());
            BigDecimal bib = new BigDecimal(rspBO.getBatchCompleteTotal().intValue());
            // 5 of 8 gives 0.63, then 63.00, then "63". Null counts or a zero total give "0".
            Integer res = bib.divide(bia, 2,4).multiply(new BigDecimal(100)).intValue();
            rspBO.setProgress(res+"");
        }
        return rspBO;
    }

    /**
     * batchId is required. The mapper reads a page of item results using the filters in reqBO, and
     * any mapper failure becomes "查询批量搜索详情失败".
     */
    @Override
    public RspPage<MaterialSearchInfoBO> queryBatchInfo(MaterialBatchReqBO reqBO) throws ZTBusinessException {
        log.info("查询物料批量搜索物料信息入参信息:{}", reqBO);
        if(reqBO.getBatchId()==null){
            throw new ZTBusinessException("batchId参数不能为空！");
        }
        RspPage<MaterialSearchInfoBO> rspBO = new RspPage<>();
        Page<MaterialSearchInfoBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<MaterialSearchInfoBO> rspList = null;
        try{
            rspList = searchMaterialBatchWordRecordDao.queryPage(page, reqBO);
        }catch (Exception e) {
            log.error("queryBatchInfo========>qry查询列表失败", e);
            throw new ZTBusinessException("查询批量搜索详情失败");
        }
        rspBO.setRows(rspList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }
}
