/*
 * Lists the tables covered by a department's quality report within a date range. The department
 * code and both dates are required and are passed on a rule dirty-data summary record to that
 * mapper. Each returned row becomes a table entry in the mapper's order, with the name taken from
 * the row's E-suffixed table name and the description from its C-suffixed one. No grouping happens
 * here, so whether a table with several rule rows appears more than once depends on the mapper
 * query.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportRuleDirtyDataSumMapper;
import com.quanovio.data.po.ReportRuleDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryQualityReportTableListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportTableListRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityReportTableBO;
import com.quanovio.data.quality.service.QryQualityReportTableListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据质量报表表清单信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityReportTableListService.class)
public class QryQualityReportTableListServiceImpl implements QryQualityReportTableListService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityReportTableListServiceImpl.class);

    @Autowired
    private ReportRuleDirtyDataSumMapper reportRuleDirtyDataSumMapper;

    @Override
    public QryQualityReportTableListRspBO qryQualityReportTableList(QryQualityReportTableListReqBO reqBO) throws ZTBusinessException {
        // 校验参数是否传入为空
        if(StringUtils.isBlank(reqBO.getDeptCode())){
            throw new ZTBusinessException("请传入部门编码");
        }
        // The dates are checked only for blankness; their format and order are left to the query.
        if((StringUtils.isBlank(reqBO.getStartDate()))||(StringUtils.isBlank(reqBO.getEndDate()))){
            throw new ZTBusinessException("请传入时间范围");
        }

        // 定义返回VO
        QryQualityReportTableListRspBO rspBO = new QryQualityReportTableListRspBO();
        // 定义返回结果
        List<QualityReportTableBO> qualityReportTableBOList = new ArrayList<>();

        ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO = new ReportRuleDirtyDataSumPO();

        reportRuleDirtyDataSumPO.setDeptCode(reqBO.getDeptCode());
        reportRuleDirtyDataSumPO.setStartDate(reqBO.getStartDate());
        reportRuleDirtyDataSumPO.setEndDate(reqBO.getEndDate());

        // The query goes to the rule-level summary mapper with only the department code and the
        // two dates set as filters. An empty result gives an empty table list in the response.
        List<ReportRuleDirtyDataSumPO> reportTableDirtyDataSumPOList = reportRuleDirtyDataSumMapper.qryQualityReportTableList(reportRuleDirtyDataSumPO);
        for(ReportRuleDirtyDataSumPO ruleDirtyDataSumPO : reportTableDirtyDataSumPOList){
            QualityReportTableBO qualityReportTableBO = new QualityReportTableBO();

            // tableName takes getTableNameE and tableDesc takes getTableNameC, both from the same
            // row, so each entry pairs the two names of one table.
            qualityReportTableBO.setTableName(ruleDirtyDataSumPO.getTableNameE());
            qualityReportTableBO.setTableDesc(ruleDirtyDataSumPO.getTableNameC());

            // 添加返回DTO对象
            qualityReportTableBOList.add(qualityReportTableBO);
        }
        // 加入返回结果
        rspBO.setQualityReportTableBOList(qualityReportTableBOList);

        return rspBO;
    }
}
