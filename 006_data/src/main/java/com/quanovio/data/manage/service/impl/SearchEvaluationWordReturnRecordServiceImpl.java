/*
 * Returns the return records of one evaluation, fetched from the mapper by the request's evalId.
 * It validates only that evalId is present, and it hands the mapper's list back unchanged.
 */
package com.quanovio.data.manage.service.impl;

import com.quanovio.data.dao.SearchEvaluationWordReturnRecordMapper;
import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordBO;
import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordReqBO;
import com.quanovio.data.manage.service.SearchEvaluationWordReturnRecordService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchEvaluationWordReturnRecordServiceImpl implements SearchEvaluationWordReturnRecordService {

    private static final Logger log = LoggerFactory.getLogger(SearchEvaluationWordReturnRecordServiceImpl.class);

    @Autowired
    private SearchEvaluationWordReturnRecordMapper searchEvaluationWordReturnRecordMapper;

    @Override
    public List<SearchEvaluationWordReturnRecordBO> querySearchEvaluationWordReturnRecordList(SearchEvaluationWordReturnRecordReqBO reqBO) {
        log.info("入参信息:{}", reqBO.toString());
        List<SearchEvaluationWordReturnRecordBO> list = new ArrayList<>();
        // The request is logged before this check, so a null evalId still appears in the log.
        // There is no catch, so this exception reaches the caller as thrown.
        if(reqBO.getEvalId() == null){
            throw new ZTBusinessException("入参不完整，下载失败！");
        }
        // The empty list created above is replaced by the mapper's result as-is.
        list = searchEvaluationWordReturnRecordMapper.queryEvaluationWordReturnRecordList(reqBO.getEvalId());
        return list;
    }
}
