/*
 * Builds one page of a data-quality report detail. It checks the department code, date range and
 * table list, then queries per-rule dirty-data summaries for the requested page and turns each row
 * into a display record. Each row's quota type and sub-type codes are translated to names through
 * the dictionary service in getSysPara, with one lookup per code per row, and joined as
 * "type-subtype". The page figures in the response are read from the same Page object that was
 * handed to the mapper.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.ReportRuleDirtyDataSumMapper;
import com.quanovio.data.po.ReportRuleDirtyDataSumPO;
import com.quanovio.data.datagovernance.api.quality.bo.DataReportDetailBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailRspBO;
import com.quanovio.data.quality.service.QryDataReportDetailService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 描述: 数据质量系统-数据质量报告生成-数据质量报告详情明细<br>
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDataReportDetailService.class)
public class QryDataReportDetailServiceImpl implements QryDataReportDetailService {

    private static final Logger log = LoggerFactory.getLogger(QryDataReportDetailServiceImpl.class);

    /**
     * Source of the paged per-rule dirty-data summary rows that make up the report body.
     */
    @Autowired
    private ReportRuleDirtyDataSumMapper reportRuleDirtyDataSumMapper;

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;

    /**
     * Remote dictionary lookup that getSysPara uses to turn quota type codes into display names.
     */
    @Autowired
    private SwapSelectDictService swapSelectDictService;

    /**
     * Validation runs before any query, so a request with no department, either date bound missing
     * or an empty table list fails with a business exception and nothing is read.
     */
    @Override
    public QryDataReportDetailRspBO qryDataReportDetail(QryDataReportDetailReqBO reqBO) throws ZTBusinessException {


        //初步非空校验
        if(StringUtils.isBlank(reqBO.getDeptCode())) {
            throw new ZTBusinessException("请传入部门编码");
        }
        if(StringUtils.isBlank(reqBO.getStartDate()) || StringUtils.isBlank(reqBO.getEndDate())) {
            throw new ZTBusinessException("请传入时间范围");
        }
        if(CollectionUtils.isEmpty(reqBO.getTableNameList())){
            throw new ZTBusinessException("请传入表列表");
        }

        QryDataReportDetailRspBO rspBO = new QryDataReportDetailRspBO();
        List<DataReportDetailBO> dataReportDetailBOList = new ArrayList<>();

        // Page number and size come straight from the request. The mapper receives this object,
        // and the page number, record count and page count set on the response are read back from
        // it after the query.
        Page<ReportRuleDirtyDataSumPO> page = new Page(reqBO.getPageNo(),reqBO.getPageSize());
        //查询考核类型维度的错误和占错率信息
        ReportRuleDirtyDataSumPO record = new ReportRuleDirtyDataSumPO();
        // Spring copies each request property whose name and type match a writable property on the
        // PO. The filters the mapper sees therefore depend on those names lining up, not on
        // explicit setters.
        BeanUtils.copyProperties(reqBO,record);
        List<ReportRuleDirtyDataSumPO> reportRuleDirtyDataSumPOList = reportRuleDirtyDataSumMapper.getListPage(record,page);

        for(ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO : reportRuleDirtyDataSumPOList){
            DataReportDetailBO dataReportDetailBO = new DataReportDetailBO();
            dataReportDetailBO.setTableNameE(reportRuleDirtyDataSumPO.getTableNameE());
            dataReportDetailBO.setTableNameC(reportRuleDirtyDataSumPO.getTableNameC());
            dataReportDetailBO.setColumnName(reportRuleDirtyDataSumPO.getColumnName());
            dataReportDetailBO.setWrongReason(reportRuleDirtyDataSumPO.getRuleName());
            // Both lookups fall back to an empty string, so a code with no dictionary entry gives
            // a wrong type with nothing on one side of the dash rather than an error.
            String type1 = getSysPara(reportRuleDirtyDataSumPO.getQualityQuotaType(),"QUALITY_QUOTA_TYPE");
            String type2 = getSysPara(reportRuleDirtyDataSumPO.getQualityQuotaTypeSub(),"QUALITY_QUOTA_TYPE_SUB");
            dataReportDetailBO.setWrongType(type1 + "-" + type2);
            dataReportDetailBO.setMatterData(reportRuleDirtyDataSumPO.getDirtyDataTotal());
            dataReportDetailBO.setTotalData(reportRuleDirtyDataSumPO.getSourceDataTotal());
            // Shown as dirty count over source count, e.g. 12 dirty rows out of 400 gives
            // "12/400".
            dataReportDetailBO.setDetailData(reportRuleDirtyDataSumPO.getDirtyDataTotal() + "/" + reportRuleDirtyDataSumPO.getSourceDataTotal());
            // The rate is appended as it is with a percent sign, e.g. 3.5 becomes "3.5%"; no
            // rounding or scaling happens here.
            dataReportDetailBO.setMatterRate(reportRuleDirtyDataSumPO.getMatterRate() + "%");

            dataReportDetailBOList.add(dataReportDetailBO);
        }
        rspBO.setRows(dataReportDetailBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());//总数
        rspBO.setTotal(page.getTotalPages());//页数
        return rspBO;
    }

    /**
     * Asks the dictionary service for the entry of type paraType with code paraCode and returns
     * its name. A response code other than "0", a missing entry or a null name each yield "", so
     * callers never receive null.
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
