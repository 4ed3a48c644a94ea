/*
 * Lists the departments that have quality report rows within a date range. Both a start date and
 * an end date are required, and they are passed as strings on a summary record to the department
 * dirty-data summary mapper. Each returned row becomes a department code and name pair, in the
 * mapper's order. No dates are parsed or compared here, so their format, the range logic, and
 * whether a department appears more than once all depend on the mapper query.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportDeptDirtyDataSumMapper;
import com.quanovio.data.po.ReportDeptDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryQualityReportDeptListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportDeptListRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityReportDeptListBO;
import com.quanovio.data.quality.service.QryQualityReportDeptListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据质量报表部门列表信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityReportDeptListService.class)
public class QryQualityReportDeptListServiceImpl implements QryQualityReportDeptListService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityReportDeptListServiceImpl.class);

    @Autowired
    private ReportDeptDirtyDataSumMapper reportDeptDirtyDataSumMapper;

    @Override
    public QryQualityReportDeptListRspBO qryQualityReportDeptList(QryQualityReportDeptListReqBO reqBO) throws ZTBusinessException {        // 校验参数是否传入为空
        // Blank means null, empty or whitespace only, and either missing bound stops the call
        // before any query runs.
        if((StringUtils.isBlank(reqBO.getStartDate()))||(StringUtils.isBlank(reqBO.getEndDate()))){
            throw new ZTBusinessException("请传入时间范围");
        }

        // 定义返回VO
        QryQualityReportDeptListRspBO rspBO = new QryQualityReportDeptListRspBO();
        // 定义返回结果
        List<QualityReportDeptListBO> qualityReportDeptListBOList = new ArrayList<>();

        ReportDeptDirtyDataSumPO record = new ReportDeptDirtyDataSumPO();

        record.setStartDate(reqBO.getStartDate());
        record.setEndDate(reqBO.getEndDate());

        // Only the two dates are set on the filter record and every other field keeps its default.
        // An empty result still produces an empty list in the response, not an unset one.
        List<ReportDeptDirtyDataSumPO> reportDeptDirtyDataSumPOList = reportDeptDirtyDataSumMapper.qryQualityReportDeptList(record);
        for(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO : reportDeptDirtyDataSumPOList){
            QualityReportDeptListBO qualityReportDeptListBO = new QualityReportDeptListBO();

            qualityReportDeptListBO.setDeptCode(reportDeptDirtyDataSumPO.getDeptCode());
            qualityReportDeptListBO.setDeptName(reportDeptDirtyDataSumPO.getDeptName());

            // 添加返回DTO对象
            qualityReportDeptListBOList.add(qualityReportDeptListBO);
        }
        // 加入返回结果
        rspBO.setQualityReportDeptListBOList(qualityReportDeptListBOList);

        return rspBO;
    }
}
