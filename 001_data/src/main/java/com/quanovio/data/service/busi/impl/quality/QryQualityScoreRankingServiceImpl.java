/*
 * Returns the department quality score ranking for a chosen data type, which the validation
 * message describes as either the last week or the last month. A blank type is rejected. Otherwise
 * the department dirty-data summary mapper's ranking query runs with only that type set, and each
 * row becomes a department name with its total score as a string. The result keeps the mapper's
 * order exactly, so any ranking order comes from the query and nothing is sorted here.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportDeptDirtyDataSumMapper;
import com.quanovio.data.po.ReportDeptDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryQualityScoreRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityScoreRankingRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityScoreRankingBO;
import com.quanovio.data.quality.service.QryQualityScoreRankingService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 质量分数排名
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityScoreRankingService.class)
public class QryQualityScoreRankingServiceImpl implements QryQualityScoreRankingService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityScoreRankingServiceImpl.class);

    @Autowired
    private ReportDeptDirtyDataSumMapper reportDeptDirtyDataSumMapper;

    @Override
    public QryQualityScoreRankingRspBO qryQualityScoreRanking(QryQualityScoreRankingReqBO reqBO) throws ZTBusinessException {
        // 定义返回VO
        QryQualityScoreRankingRspBO rspBO = new QryQualityScoreRankingRspBO();
        // 定义返回结果
        List<QualityScoreRankingBO> qualityScoreRankingBOList = new ArrayList<>();

        // This check runs after the response objects are created but before the query, so a blank
        // type throws without any database call.
        if(StringUtils.isBlank(reqBO.getDataType())){
            throw new ZTBusinessException("请选择查询近一周数据还是近一月数据");
        }
        ReportDeptDirtyDataSumPO record = new ReportDeptDirtyDataSumPO();

        record.setDataType(reqBO.getDataType());
        List<ReportDeptDirtyDataSumPO> reportDeptDirtyDataSumPOList = reportDeptDirtyDataSumMapper.getDeptScoreRanking(record);
        for(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO : reportDeptDirtyDataSumPOList){
            QualityScoreRankingBO qualityScoreRankingBO = new QualityScoreRankingBO();

            qualityScoreRankingBO.setDeptName(reportDeptDirtyDataSumPO.getDeptName());
            // The score goes through toString with no formatting, so its digits and scale are
            // whatever the row's value type prints.
            qualityScoreRankingBO.setScore(reportDeptDirtyDataSumPO.getTotalScore().toString());

            // 添加返回DTO对象
            qualityScoreRankingBOList.add(qualityScoreRankingBO);
        }
        // 加入返回结果
        rspBO.setQualityScoreRankingBOList(qualityScoreRankingBOList);

        return rspBO;
    }
}
