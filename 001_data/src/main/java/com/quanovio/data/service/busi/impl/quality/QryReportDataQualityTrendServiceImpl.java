/*
 * Produces a department's data quality trend for a list of tables over a date range. Once the
 * department code, both dates and a non-empty table list are checked, it sends one trend query to
 * the table dirty-data summary mapper carrying the whole table list and the task subtype. Each
 * returned row becomes a date and a pass rate. The report overview queries table by table and
 * derives the rate itself; here the rate is used exactly as the row supplies it, so grouping by
 * date and the rate calculation both happen in the mapper query.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportTableDirtyDataSumMapper;
import com.quanovio.data.po.ReportTableDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.DataQualityTrendBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendRspBO;
import com.quanovio.data.quality.service.QryReportDataQualityTrendService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 数据质量趋势图
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryReportDataQualityTrendService.class)
public class QryReportDataQualityTrendServiceImpl implements QryReportDataQualityTrendService {

    private static final Logger log = LoggerFactory.getLogger(QryReportDataQualityTrendServiceImpl.class);

    @Autowired
    private ReportTableDirtyDataSumMapper reportTableDirtyDataSumMapper;

    @Override
    public QryReportDataQualityTrendRspBO qryReportDataQualityTrend(QryReportDataQualityTrendReqBO reqBO) throws ZTBusinessException {
        // 校验参数是否传入为空
        if(StringUtils.isBlank(reqBO.getDeptCode())){
            throw new ZTBusinessException("请传入部门编码");
        }
        if((StringUtils.isBlank(reqBO.getStartDate()))||(StringUtils.isBlank(reqBO.getEndDate()))){
            throw new ZTBusinessException("请传入时间范围");
        }
        // Rejecting an empty list here guarantees that the single trend query always receives at
        // least one table name.
        if(CollectionUtils.isEmpty(reqBO.getTableNameList())){
            throw new ZTBusinessException("请传入表名称列表");
        }

        // 定义返回VO
        QryReportDataQualityTrendRspBO rspBO = new QryReportDataQualityTrendRspBO();
        // 定义返回结果
        List<DataQualityTrendBO> dataQualityTrendBOList = new ArrayList<>();

        ReportTableDirtyDataSumPO record = new ReportTableDirtyDataSumPO();

        record.setDeptCode(reqBO.getDeptCode());
        record.setStartDate(reqBO.getStartDate());
        record.setEndDate(reqBO.getEndDate());
        record.setTableNameList(reqBO.getTableNameList());
        // The task subtype is not validated and may reach the mapper as null; how a null subtype
        // filters rows is up to the query.
        record.setTaskSubType(reqBO.getTaskSubType());
        List<ReportTableDirtyDataSumPO> reportTableDirtyDataSumPOList = reportTableDirtyDataSumMapper.qryReportDataQualityTrend(record);
        for(ReportTableDirtyDataSumPO reportTableDirtyDataSumPO : reportTableDirtyDataSumPOList){
            DataQualityTrendBO dataQualityTrendBO = new DataQualityTrendBO();

            // The date comes from the row's dt field and the rate is copied unchanged. The list
            // keeps the mapper's row order, so any chronological order depends on the query.
            dataQualityTrendBO.setDate(reportTableDirtyDataSumPO.getDt());
            dataQualityTrendBO.setQualityDataRate(reportTableDirtyDataSumPO.getQualityDataRate());

            // 添加返回DTO对象
            dataQualityTrendBOList.add(dataQualityTrendBO);
        }
        // 加入返回结果
        rspBO.setDataQualityTrendBOList(dataQualityTrendBOList);

        return rspBO;
    }
}
