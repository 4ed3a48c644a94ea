/*
 * Produces the indicator analysis for a department, date range and set of tables. A single mapper
 * query returns per-rule dirty-data summaries, and each row becomes an entry pairing the
 * dictionary name of its quota sub-type with its error rate. When the request names a quality
 * quota type, rows of any other type are dropped; otherwise every row is kept. Names are resolved
 * through getSysPara, with one dictionary call per kept row.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.ReportRuleDirtyDataSumMapper;
import com.quanovio.data.po.ReportRuleDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.IndexAnalysisBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisRspBO;
import com.quanovio.data.quality.service.QryIndexAnalysisService;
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
 * 描述: 数据质量系统-数据质量报告生成-指标分析<br>
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryIndexAnalysisService.class)
public class QryIndexAnalysisServiceImpl implements QryIndexAnalysisService {

    private static final Logger log = LoggerFactory.getLogger(QryIndexAnalysisServiceImpl.class);

    @Autowired
    private ReportRuleDirtyDataSumMapper reportRuleDirtyDataSumMapper;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    /**
     * All three checks run before the query, and the table list must hold at least one entry. The
     * task sub-type and quota type filters are optional.
     */
    @Override
    public QryIndexAnalysisRspBO qryIndexAnalysis(QryIndexAnalysisReqBO reqBO) throws ZTBusinessException {


        //初步非空校验
        if(StringUtils.isBlank(reqBO.getDeptCode())) {
            throw new ZTBusinessException("请传入部门编码");
        }
        if(StringUtils.isBlank(reqBO.getStartDate()) || StringUtils.isBlank(reqBO.getEndDate())) {
            throw new ZTBusinessException("请传入时间范围");
        }
        if(CollectionUtils.isEmpty(reqBO.getTableNameList())){
            throw new ZTBusinessException("请传入表名称列表");
        }

        QryIndexAnalysisRspBO rspBO = new QryIndexAnalysisRspBO();
        List<IndexAnalysisBO> indexAnalysisBOList = new ArrayList<>();

        ReportRuleDirtyDataSumPO record = new ReportRuleDirtyDataSumPO();
        record.setDeptCode(reqBO.getDeptCode());
        record.setStartDate(reqBO.getStartDate());
        record.setEndDate(reqBO.getEndDate());
        record.setTableNameList(reqBO.getTableNameList());
        record.setTaskSubType(reqBO.getTaskSubType());
        // Rows are kept in the order the mapper returns them.
        List<ReportRuleDirtyDataSumPO> reportRuleDirtyDataSumPOList = reportRuleDirtyDataSumMapper.qryIndexAnalysis(record);
        for(ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO : reportRuleDirtyDataSumPOList){
            IndexAnalysisBO indexAnalysisBO = new IndexAnalysisBO();
            // The type filter is applied here in memory after the query, not passed to the mapper.
            // For example, a request type of "A" keeps only rows whose quota type equals "A"
            // exactly and skips the rest before any dictionary lookup.
            if(StringUtils.isNotBlank(reqBO.getQualityQuotaType())){
                // Because the comparison starts from the request value, a row with a null quota
                // type is simply skipped.
                if(!reqBO.getQualityQuotaType().equals(reportRuleDirtyDataSumPO.getQualityQuotaType())){
                    //不符合指标类型，进入下一次循环
                    continue;
                }
                indexAnalysisBO.setIndexType(getSysPara(reportRuleDirtyDataSumPO.getQualityQuotaTypeSub(),"QUALITY_QUOTA_TYPE_SUB"));
                indexAnalysisBO.setMatterRate(reportRuleDirtyDataSumPO.getMatterRate());
                indexAnalysisBOList.add(indexAnalysisBO);
            } else {
                // With no type filter, every row is mapped exactly as a matching row is above.
                indexAnalysisBO.setIndexType(getSysPara(reportRuleDirtyDataSumPO.getQualityQuotaTypeSub(),"QUALITY_QUOTA_TYPE_SUB"));
                indexAnalysisBO.setMatterRate(reportRuleDirtyDataSumPO.getMatterRate());
                indexAnalysisBOList.add(indexAnalysisBO);
            }
        }
        rspBO.setIndexAnalysisBOList(indexAnalysisBOList);

        return rspBO;
    }

    /**
     * Looks up code paraCode within dictionary type paraType and returns the entry's name. It
     * returns "" when the response code is not "0", no entry comes back or the name is null, so
     * the index type may be empty but is never null.
     */
    private String getSysPara(String paraCode, String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if(!"0".equals(swapSelectDictRspBO.getCode()) || null == swapSelectDictRspBO.getSysParaBO()){
            return "";
        }
        String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
        return null == descrip ? "" : descrip;
    }
}
