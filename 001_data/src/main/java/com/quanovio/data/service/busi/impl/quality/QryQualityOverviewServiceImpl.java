/*
 * Answers the quality overview query for one data type value, which the validation message
 * describes as either the last week or the last month. A blank type is rejected. Otherwise the
 * department dirty-data summary mapper returns a single summary row filtered only by that type,
 * and its source total and dirty total are copied into the response. The passing count is source
 * minus dirty, and the pass rate is passing divided by source, formatted as a percentage string.
 * When the mapper finds no row, every field in the response stays unset.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportDeptDirtyDataSumMapper;
import com.quanovio.data.po.ReportDeptDirtyDataSumPO;
import com.quanovio.data.quality.bo.QryQualityOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityOverviewRspBO;
import com.quanovio.data.quality.service.QryQualityOverviewService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 质量结果
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityOverviewService.class)
public class QryQualityOverviewServiceImpl implements QryQualityOverviewService {

    @Autowired
    private ReportDeptDirtyDataSumMapper reportDeptDirtyDataSumMapper;

    @Override
    public QryQualityOverviewRspBO qryQualityOverview(QryQualityOverviewReqBO reqBO) throws ZTBusinessException {
        QryQualityOverviewRspBO rspBO = new QryQualityOverviewRspBO();

        // 校验参数是否传入为空
        if(StringUtils.isBlank(reqBO.getDataType())){
            throw new ZTBusinessException("请选择查询近一周数据还是近一月数据");
        }
        ReportDeptDirtyDataSumPO record = new ReportDeptDirtyDataSumPO();

        record.setDataType(reqBO.getDataType());
        // Only the data type is set on the query record, so the mapper query alone decides which
        // summary row comes back.
        ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO = reportDeptDirtyDataSumMapper.getModel(record);
        if(null != reportDeptDirtyDataSumPO){
            // 数据总量
            rspBO.setSourceDataTotal(reportDeptDirtyDataSumPO.getSourceDataTotal());
            // 风险数据总量
            rspBO.setDirtyDataTotal(reportDeptDirtyDataSumPO.getDirtyDataTotal());
            // 质量合格数
            rspBO.setQualityDataTotal(reportDeptDirtyDataSumPO.getSourceDataTotal()-reportDeptDirtyDataSumPO.getDirtyDataTotal());
            // 质量合格率
            if((null!=rspBO.getQualityDataTotal())&&(null!=rspBO.getSourceDataTotal())&&(rspBO.getSourceDataTotal()!=0)){
                //1、将两个参与运算的参数转换为BigDecimal
                BigDecimal num1 = new BigDecimal(rspBO.getQualityDataTotal());
                BigDecimal num2 = new BigDecimal(rspBO.getSourceDataTotal());
                //2、调用divide方法实现除法运算
                BigDecimal result = num1.divide(num2, 4, BigDecimal.ROUND_HALF_UP);
                // The division is rounded to four decimals before scaling, so the two-decimal
                // percentage never carries more precision than that: 987 passing of 1000 gives
                // 0.9870, times 100 is 98.7000, and scale 2 gives "98.70%"; 2 of 3 gives 0.6667
                // and then "66.67%".
                rspBO.setQualityDataRate(result.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString()+"%");
            }
        }

        return rspBO;
    }
}
