/*
 * Read-only queries over search evaluation runs and their per-word records. The list and progress
 * methods turn a stored total and completed count into a percentage, using two-decimal half-up
 * division. The word methods read word rows by evaluation id or by their own key, and one of them
 * parses a stored response text into JSON. Mapper failures are logged and rethrown as
 * ZTBusinessException with a short message.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.SearchEvaluationRecordMapper;
import com.quanovio.data.dao.SearchEvaluationWordRecordMapper;
import com.quanovio.data.dao.po.SearchEvaluationRecord;
import com.quanovio.data.dao.po.SearchEvaluationWordRecord;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordProgressRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordRspBO;
import com.quanovio.data.manage.service.EffectEvaluationService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EffectEvaluationServiceImpl implements EffectEvaluationService {
    private static final Logger log = LoggerFactory.getLogger(EffectEvaluationServiceImpl.class);

    @Autowired
    private SearchEvaluationRecordMapper searchEvaluationRecordMapper;

    @Autowired
    private SearchEvaluationWordRecordMapper searchEvaluationWordRecordMapper;

    /**
     * Pages evaluation records and fills a display progress string on each row. The Page is passed
     * to the mapper, and after the query the response takes the page number, total count and page
     * count from that same object.
     */
    @Override
    public EffectEvaluationRecordRspBO queryEffectEvaluationRecordList(EffectEvaluationRecordReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        EffectEvaluationRecordRspBO rspBO = new EffectEvaluationRecordRspBO();
        Page<EffectEvaluationRecordBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<EffectEvaluationRecordBO> rspList = null;
        try {
            rspList = searchEvaluationRecordMapper.queryEffectEvaluationRecordList(page, reqBO);
            if (rspList != null && rspList.size() > 0) {
                for (EffectEvaluationRecordBO bo : rspList) {
                    // A null total is shown as "无". A zero total or a missing completed count
                    // gives "0%", so the division below never divides by zero.
                    if (bo.getEvalWTotal() == null) {
                        bo.setProgress("无");
                    } else {
                        if (bo.getEvalCompleteTotal() == null || bo.getEvalWTotal().intValue() == 0) {
                            bo.setProgress("0%");
                        } else {
                            //计算百分比公式=(完成条数/总量)*100%
                            BigDecimal bia = new BigDecimal(bo.getEvalWTotal().intValue());
                            BigDecimal bib = new BigDecimal(bo.getEvalCompleteTotal().intValue());
                            // divide uses scale 2 and rounding mode 4 (half up), then the result
                            // is multiplied by 100 and keeps two decimals. 1 of 3 gives 0.33 and
                            // then "33.00%"; 3 of 3 gives "100.00%".
                            String res = bib.divide(bia, 2, 4).multiply(new BigDecimal(100)).toString() + "%";
                            bo.setProgress(res);
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("queryEffectEvaluationRecordList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(rspList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Returns an integer progress for one evaluation. If the record is not found, the response
     * comes back with no fields set. If either count is null or the total is zero, progress is 0
     * and the counts stay unset.
     */
    @Override
    public EffectEvaluationRecordProgressRspBO queryEvaluationProgress(EffectEvaluationRecordReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        EffectEvaluationRecordProgressRspBO rspBO = new EffectEvaluationRecordProgressRspBO();
        if (reqBO.getEvalId() == null) {
            throw new ZTBusinessException("evalId参数不能为空！");
        }
        try {
            SearchEvaluationRecord bo = searchEvaluationRecordMapper.selectByPrimaryKey(reqBO.getEvalId());
            if (bo != null) {
                if (bo.getEvalWTotal() == null || bo.getEvalCompleteTotal() == null) {
                    rspBO.setProgress(0);
                } else {
                    if (bo.getEvalWTotal().intValue() == 0) {
                        rspBO.setProgress(0);
                    } else {
                        //计算百分比公式=(完成条数/总量)*100%
                        BigDecimal bia = new BigDecimal(bo.getEvalWTotal().intValue());
                        BigDecimal bib = new BigDecimal(bo.getEvalCompleteTotal().intValue());
                        // Uses the same rounding as the list and then truncates. 2 of 3 gives
                        // 0.67, then 67.00, then 67.
                        Integer res = bib.divide(bia, 2, 4).multiply(new BigDecimal(100)).intValue();
                        rspBO.setEvalCompleteTotal(bo.getEvalCompleteTotal());
                        rspBO.setEvalWTotal(bo.getEvalWTotal());
                        rspBO.setProgress(res);
                    }
                }
            }
        } catch (Exception e) {
            log.error("queryEffectEvaluationRecordList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询进度失败");
        }
        return rspBO;
    }

    /**
     * evalWord is set on the query record next to evalId, and the mapper query decides how it
     * filters. There is no paging here, so every matching row is returned.
     */
    @Override
    public EffectEvaluationWordRecordRspBO queryEvaluationWordInfoList(EffectEvaluationWordRecordReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        EffectEvaluationWordRecordRspBO rspBO = new EffectEvaluationWordRecordRspBO();
        if (reqBO.getEvalId() == null) {
            throw new ZTBusinessException("evalId参数不能为空！");
        }
        List<EffectEvaluationWordRecordBO> rspList = null;
        try {
            SearchEvaluationWordRecord record = new SearchEvaluationWordRecord();
            record.setEvalId(reqBO.getEvalId());
            record.setEvalWord(reqBO.getEvalWord());
            rspList = searchEvaluationWordRecordMapper.queryEvaluationWordList(record);

        } catch (Exception e) {
            log.error("queryEvaluationWordInfoList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询详情失败");
        }
        rspBO.setBoList(rspList);
        return rspBO;
    }

    /**
     * Loads one word record by evalWId and parses its stored response text with fastjson into a
     * JSONObject. Text that is not a JSON object makes the parse throw, which surfaces as
     * "查询测评记录结果失败". A missing record leaves evalWResponse unset.
     */
    @Override
    public EffectEvaluationWordRecordRspBO queryWResponseJsonStr(EffectEvaluationWordRecordReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        EffectEvaluationWordRecordRspBO rspBO = new EffectEvaluationWordRecordRspBO();
        if (reqBO.getEvalWId() == null) {
            throw new ZTBusinessException("evalWId参数不能为空！");
        }

        try {
            SearchEvaluationWordRecord record = searchEvaluationWordRecordMapper.selectByPrimaryKey(reqBO.getEvalWId());
            if (record != null) {
                rspBO.setEvalWResponse(JSONObject.parseObject(record.getEvalWResponse()));
            }

        } catch (Exception e) {
            log.error("queryEvaluationWordInfoList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询测评记录结果失败");
        }
        return rspBO;
    }
}
