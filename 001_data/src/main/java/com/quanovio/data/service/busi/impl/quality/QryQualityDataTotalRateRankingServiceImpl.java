/*
 * Returns the department ranking by quality data rate for the home dashboard. It requires a data
 * type, which the validation message describes as a choice between the last week and the last
 * month. Only that value is passed to the mapper, and each returned department name and rate is
 * copied into the response. No department or date filter is applied here.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportDeptDirtyDataSumMapper;
import com.quanovio.data.po.ReportDeptDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryQualityDataTotalRateRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityDataTotalRateRankingRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityDataTotalRateRankingBO;
import com.quanovio.data.quality.service.QryQualityDataTotalRateRankingService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述: 数据质量系统-首页大屏-质量数据量占比排行<br>
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityDataTotalRateRankingService.class)
public class QryQualityDataTotalRateRankingServiceImpl implements QryQualityDataTotalRateRankingService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityDataTotalRateRankingServiceImpl.class);

    @Autowired
    private ReportDeptDirtyDataSumMapper reportDeptDirtyDataSumMapper;

    @Override
    public QryQualityDataTotalRateRankingRspBO qryQualityDataTotalRateRanking(QryQualityDataTotalRateRankingReqBO reqBO) throws ZTBusinessException {


        // The data type is the only required input, and a blank value fails before the query. Its
        // value is not checked further here, so its meaning rests with the mapper query.
        if(StringUtils.isBlank(reqBO.getDataType())) {
            throw new ZTBusinessException("请选择查询近一周数据还是近一月数据");
        }
        QryQualityDataTotalRateRankingRspBO rspBO = new QryQualityDataTotalRateRankingRspBO();
        List<QualityDataTotalRateRankingBO> qualityDataTotalRateRankingBOList = new ArrayList<>();  //返回值list

        //查询部门维度的质量数据量占比
        ReportDeptDirtyDataSumPO record = new ReportDeptDirtyDataSumPO();
        record.setDataType(reqBO.getDataType());
        // Rows are kept in the order returned, so this query alone sets the ranking order.
        List<ReportDeptDirtyDataSumPO> reportDeptDirtyDataSumPOList = reportDeptDirtyDataSumMapper.getQualityDataRateRanking(record);

        for(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO : reportDeptDirtyDataSumPOList){
            QualityDataTotalRateRankingBO qualityDataTotalRateRankingBO = new QualityDataTotalRateRankingBO();
            //封装返回值
            qualityDataTotalRateRankingBO.setDeptName(reportDeptDirtyDataSumPO.getDeptName());
            // The rate is passed through unchanged, with no formatting or percent sign added here.
            qualityDataTotalRateRankingBO.setQualityDataRate(reportDeptDirtyDataSumPO.getQualityDataRate());

            qualityDataTotalRateRankingBOList.add(qualityDataTotalRateRankingBO);
        }

        rspBO.setQualityDataTotalRateRankingBOList(qualityDataTotalRateRankingBOList);

        return rspBO;
    }
}
