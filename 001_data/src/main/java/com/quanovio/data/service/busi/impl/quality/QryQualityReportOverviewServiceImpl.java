/*
 * Builds a department's quality report summary over a list of tables and a date range. After the
 * department code, both dates and a non-empty table list are checked, it queries the table
 * dirty-data summary mapper once per table name, using the same department, dates and task subtype
 * each time. Each row that comes back adds its source, dirty and passing counts and its total
 * score to four parallel lists, and tables with no row are skipped entirely. The lists are then
 * summed into overall totals, the pass rate is derived from those sums, and the score is the plain
 * average of the per-table scores, not weighted by row counts.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportTableDirtyDataSumMapper;
import com.quanovio.data.po.ReportTableDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewRspBO;
import com.quanovio.data.quality.service.QryQualityReportOverviewService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 数据质量报表概览信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityReportOverviewService.class)
public class QryQualityReportOverviewServiceImpl implements QryQualityReportOverviewService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityReportOverviewServiceImpl.class);

    @Autowired
    private ReportTableDirtyDataSumMapper reportTableDirtyDataSumMapper;

    @Override
    public QryQualityReportOverviewRspBO qryQualityReportOverview(QryQualityReportOverviewReqBO reqBO) throws ZTBusinessException {

        // 校验参数是否传入为空
        if(StringUtils.isBlank(reqBO.getDeptCode())){
            throw new ZTBusinessException("请传入部门编码");
        }
        if((StringUtils.isBlank(reqBO.getStartDate()))||(StringUtils.isBlank(reqBO.getEndDate()))){
            throw new ZTBusinessException("请传入时间范围");
        }
        if(CollectionUtils.isEmpty(reqBO.getTableNameList())){
            throw new ZTBusinessException("请传入表名称列表");
        }

        QryQualityReportOverviewRspBO rspBO = new QryQualityReportOverviewRspBO();

        List<Long> sourceDataTotalList = new ArrayList<>();
        List<Long> dirtyDataTotalList = new ArrayList<>();
        List<Long> qualityDataTotalList = new ArrayList<>();
        List<Double> scoreList = new ArrayList<>();

        // 遍历reqBO.getTableNameList()该部门对应的所有表名
        for (String s : reqBO.getTableNameList()) {

            // A fresh filter record is built for each table so no state carries over between
            // queries; only the table name differs from one iteration to the next.
            ReportTableDirtyDataSumPO record = new ReportTableDirtyDataSumPO();

            record.setDeptCode(reqBO.getDeptCode());
            record.setStartDate(reqBO.getStartDate());
            record.setEndDate(reqBO.getEndDate());
            record.setTableName(s);
            record.setTaskSubType(reqBO.getTaskSubType());

            // There is one mapper call per table name, so the number of queries grows with the
            // list, and a name listed twice is queried and counted twice.
            ReportTableDirtyDataSumPO reportTableDirtyDataSumPO = reportTableDirtyDataSumMapper.qryQualityReportOverview(record);

            if(null != reportTableDirtyDataSumPO){
                // 数据总量
                sourceDataTotalList.add(reportTableDirtyDataSumPO.getSourceDataTotal());
                // 风险数据总量
                dirtyDataTotalList.add(reportTableDirtyDataSumPO.getDirtyDataTotal());
                // 质量合格数
                qualityDataTotalList.add(reportTableDirtyDataSumPO.getSourceDataTotal()-reportTableDirtyDataSumPO.getDirtyDataTotal());
                // 质量分数
                scoreList.add(reportTableDirtyDataSumPO.getTotalScore());
            }
        }

        // Summing the lists gives 0 when no table returned a row, so the three totals are always
        // set even for an empty result.
        rspBO.setSourceDataTotal(sourceDataTotalList.stream().mapToLong(Long::longValue).sum());
        rspBO.setDirtyDataTotal(dirtyDataTotalList.stream().mapToLong(Long::longValue).sum());
        rspBO.setQualityDataTotal(qualityDataTotalList.stream().mapToLong(Long::longValue).sum());
        // Pass rate cases: both sums nonzero gives a computed rate, such as 450 passing of 500
        // giving 0.9000 and then "90.00%"; a zero passing sum gives "0.00%"; a nonzero passing sum
        // with a zero source sum leaves the rate unset.
        if((rspBO.getQualityDataTotal()!=0)&&(rspBO.getSourceDataTotal()!=0)){
            //1、将两个参与运算的参数转换为BigDecimal
            BigDecimal num1 = new BigDecimal(rspBO.getQualityDataTotal());
            BigDecimal num2 = new BigDecimal(rspBO.getSourceDataTotal());
            //2、调用divide方法实现除法运算
            BigDecimal result = num1.divide(num2, 4, BigDecimal.ROUND_HALF_UP);
            // 质量合格率
            rspBO.setQualityDataRate(result.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString()+"%");
        }else if(rspBO.getQualityDataTotal()==0){
            rspBO.setQualityDataRate("0.00%");
        }
        // 质量分数
        rspBO.setScore(String.format("%.1f", scoreList.stream().mapToDouble(Double::doubleValue).average().orElse(0.0)));

        // The score set above averages only the tables that returned a row: scores 90.0 and 85.5
        // average to 87.75, which formats as "87.8"; with no rows the average falls back to 0.0
        // and the score is "0.0".
        return rspBO;
    }
}
