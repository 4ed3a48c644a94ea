/*
 * Builds a data-quality trend by passing the requested data type as the only filter to a report
 * query and reducing each returned row to a date and a quality-data rate.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportDeptDirtyDataSumMapper;
import com.quanovio.data.po.ReportDeptDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.DataQualityTrendBO;
import com.quanovio.data.quality.bo.QryDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataQualityTrendRspBO;
import com.quanovio.data.quality.service.QryDataQualityTrendService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *  数据看板--数据质量趋势信息实现类
 *
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDataQualityTrendService.class)
public class QryDataQualityTrendServiceImpl implements QryDataQualityTrendService {
    private static final Logger log = LoggerFactory.getLogger(QryDataQualityTrendServiceImpl.class);

    @Autowired
    private ReportDeptDirtyDataSumMapper reportDeptDirtyDataSumMapper;

    @Override
    public QryDataQualityTrendRspBO qryDataQualityTrend(QryDataQualityTrendReqBO reqBO) throws ZTBusinessException {
        // A null, empty or whitespace-only data type is rejected, and any other value goes to the
        // query unchecked.
        if (StringUtils.isBlank(reqBO.getDataType())) {
            throw new ZTBusinessException("请选择查询近一周数据还是近一月数据");
        }
        QryDataQualityTrendRspBO rspBO = new QryDataQualityTrendRspBO();
        List<DataQualityTrendBO> dataQualityTrendBOList = new ArrayList<>();
        //2.获取数据质量趋势信息
        ReportDeptDirtyDataSumPO record = new ReportDeptDirtyDataSumPO();
        record.setDataType(reqBO.getDataType());
        List<ReportDeptDirtyDataSumPO> reportDeptDirtyDataSumPOList = reportDeptDirtyDataSumMapper.getDataQualityTrend(record);
        // Rows are mapped in the order the mapper returns them, and no rows give an empty list.
        // Mapper exceptions are not caught here and reach the caller unchanged.
        for (ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO : reportDeptDirtyDataSumPOList) {
            DataQualityTrendBO dataQualityTrendBO = new DataQualityTrendBO();
            dataQualityTrendBO.setDate(reportDeptDirtyDataSumPO.getDt());
            dataQualityTrendBO.setQualityDataRate(reportDeptDirtyDataSumPO.getQualityDataRate());
            dataQualityTrendBOList.add(dataQualityTrendBO);
        }
        //3.结构封装
        rspBO.setDataQualityTrendBOList(dataQualityTrendBOList);
        return rspBO;
    }
}
