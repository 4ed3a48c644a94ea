/*
 * Builds a two-level tree of quality quota weights for one template code. Top-level nodes come
 * from active QUALITY_QUOTA_TYPE system parameters. Child nodes come from QUALITY_QUOTA_TYPE_SUB
 * parameters whose parent code matches a top-level code. Each node takes its unid and weight from
 * the loaded weight rows with quota type "1" (top level) or "2" (child) and a case-insensitively
 * equal code. The weight rows are loaded once and rescanned for every node, so the work grows with
 * parameters times rows.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.QualityQuotaWeightDao;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.QualityQuotaWeightPO;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightListRspBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightOneBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightReqBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightTwoBO;
import com.quanovio.data.quality.service.QueryQualityQuotaWeightListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0" , group = "data-governance-service", interfaceClass = QueryQualityQuotaWeightListService.class)
public class QueryQualityQuotaWeightListServiceImpl implements QueryQualityQuotaWeightListService {
    private static final Logger log = LoggerFactory
            .getLogger(QueryQualityQuotaWeightListServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryQualityQuotaWeightListServiceImpl.class);

    @Autowired
    private QualityQuotaWeightDao qualityQuotaWeightDao;

    @Autowired
    private SysParaDao sysParaDao;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public QueryQualityQuotaWeightListRspBO queryQualityQuotaWeight(QueryQualityQuotaWeightReqBO weightListReqBO) throws ZTBusinessException {
        // A null request fails here with a NullPointerException, before any query runs.
        logger.info("入参信息:{}",weightListReqBO.toString());
        QueryQualityQuotaWeightListRspBO rspBO = new QueryQualityQuotaWeightListRspBO();
        QualityQuotaWeightPO qualityQuotaWeightPO = new QualityQuotaWeightPO();
        // A null or empty template code falls back to "000", and that value also filters the
        // weight rows.
        if (StringUtils.isEmpty(weightListReqBO.getQuotaFormworkCode())){
            qualityQuotaWeightPO.setQuotaFormworkCode("000");
        }else {
            qualityQuotaWeightPO.setQuotaFormworkCode(weightListReqBO.getQuotaFormworkCode());
        }

        List<QualityQuotaWeightPO> qualityQuotaWeightPOList = null;
        // A DAO failure is printed to stderr and replaced by a business exception that carries
        // only a message, not the cause.
        try {
            qualityQuotaWeightPOList = qualityQuotaWeightDao.getList(qualityQuotaWeightPO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询质量指标权重失败！");
        }

        // These two dictionary queries are not wrapped, so their exceptions reach the caller
        // unchanged; both filter on status "1".
        SysParaPO sysParaPO = new SysParaPO();
        sysParaPO.setParaType("QUALITY_QUOTA_TYPE");
        sysParaPO.setStatus("1");
        List<SysParaPO> oneSysParaPOList = sysParaDao.getList(sysParaPO);

        sysParaPO = new SysParaPO();
        sysParaPO.setParaType("QUALITY_QUOTA_TYPE_SUB");
        sysParaPO.setStatus("1");
        List<SysParaPO> twoSysParaPOList = sysParaDao.getList(sysParaPO);

        List<QueryQualityQuotaWeightOneBO> oneQuoatType = new ArrayList<>();
        for (SysParaPO paraPO : oneSysParaPOList) {
            QueryQualityQuotaWeightOneBO quotaWeightOneBO = new QueryQualityQuotaWeightOneBO();
            quotaWeightOneBO.setQuotaCode(paraPO.getParaCode());
            quotaWeightOneBO.setQuotaName(paraPO.getParaName());
            // If several weight rows match, later ones overwrite earlier ones, so the last match
            // wins; with no match, unid and weight stay unset. Each row's quotaCode must be
            // non-null, since equalsIgnoreCase is called on it.
            for (QualityQuotaWeightPO quotaWeightPO : qualityQuotaWeightPOList) {
                if ("1".equalsIgnoreCase(quotaWeightPO.getQuotaType()) && quotaWeightPO.getQuotaCode().equalsIgnoreCase(paraPO.getParaCode())) {
                    quotaWeightOneBO.setUnid(quotaWeightPO.getUnid());
                    quotaWeightOneBO.setQuotaWeight(quotaWeightPO.getQuotaWeight());
                }
            }
            List<QueryQualityQuotaWeightTwoBO> twoQuotaType = new ArrayList<>();
            for (SysParaPO twoParaPO : twoSysParaPOList) {
                // Each sub-parameter needs a non-null parent code. A sub-parameter whose parent
                // matches no top-level code never appears in the result.
                if (twoParaPO.getParentParaCode().equalsIgnoreCase(paraPO.getParaCode())) {
                    QueryQualityQuotaWeightTwoBO weightTwoBO = new QueryQualityQuotaWeightTwoBO();
                    weightTwoBO.setQuotaCode(twoParaPO.getParaCode());
                    weightTwoBO.setQuotaName(twoParaPO.getParaName());
                    for (QualityQuotaWeightPO quotaWeightPO : qualityQuotaWeightPOList) {
                        if ("2".equalsIgnoreCase(quotaWeightPO.getQuotaType()) && quotaWeightPO.getQuotaCode().equalsIgnoreCase(twoParaPO.getParaCode())) {
                            weightTwoBO.setUnid(quotaWeightPO.getUnid());
                            weightTwoBO.setQuotaWeight(quotaWeightPO.getQuotaWeight());
                        }
                    }
                    twoQuotaType.add(weightTwoBO);
                }
            }
            // Every top-level node gets a child list, empty when no sub-parameter points to it.
            quotaWeightOneBO.setTwoQuotaType(twoQuotaType);
            oneQuoatType.add(quotaWeightOneBO);
        }

        // This echoes the code actually used, so a defaulted request gets "000" back.
        rspBO.setQuotaFormworkCode(qualityQuotaWeightPO.getQuotaFormworkCode());
        rspBO.setOneQuoatType(oneQuoatType);
        return rspBO;
    }
}
