/*
 * Replaces the weights of a quota template's two-level quota tree from a JSON list. It loads the
 * template's stored weights into code-keyed maps and loads the active level-one and level-two
 * quota type codes from the parameter table. It then checks every submitted code and that each
 * weight group sums to 100. Only after all checks pass does a second pass write changes, so a
 * rejected request modifies nothing.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.dao.QualityQuotaWeightDao;
import com.quanovio.data.dao.SysParaDao;
import com.quanovio.data.po.QualityQuotaWeightPO;
import com.quanovio.data.po.SysParaPO;
import com.quanovio.data.quality.bo.EditQuotaWeightReqBO;
import com.quanovio.data.quality.bo.EditQuotaWeightRspBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightOneBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightTwoBO;
import com.quanovio.data.quality.service.EditQuotaWeightService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditQuotaWeightService.class)
public class EditQuotaWeightServiceImpl implements EditQuotaWeightService {

    private static final Logger log = LoggerFactory.getLogger(EditQuotaWeightServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditQuotaWeightServiceImpl.class);

    @Autowired
    private QualityQuotaWeightDao qualityQuotaWeightDao;

    @Autowired
    private SysParaDao sysParaDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EditQuotaWeightRspBO editQuotaWeight(EditQuotaWeightReqBO weightReqBO) throws ZTBusinessException {
        logger.info("入参信息:{}",weightReqBO.toString());
        EditQuotaWeightRspBO rspBO = new EditQuotaWeightRspBO();
        // Each level-one entry may carry a nested list of level-two entries under getTwoQuotaType.
        List<QueryQualityQuotaWeightOneBO> oneQuoatType = JSON.parseArray(weightReqBO.getOneQuoatTypeStr(),QueryQualityQuotaWeightOneBO.class);

        QualityQuotaWeightPO qualityQuotaWeightPO = new QualityQuotaWeightPO();
        // An empty or null template code falls back to "000", and that code is both the query
        // filter and the template assigned to inserted rows.
        if(StringUtils.isEmpty(weightReqBO.getQuotaFormworkCode())){
            qualityQuotaWeightPO.setQuotaFormworkCode("000");
        }else{
            qualityQuotaWeightPO.setQuotaFormworkCode(weightReqBO.getQuotaFormworkCode());
        }

        List<QualityQuotaWeightPO> qualityQuotaWeightPOList = null;
        try {
            qualityQuotaWeightPOList = qualityQuotaWeightDao.getList(qualityQuotaWeightPO);
        }catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询质量指标权重失败！");
        }

        // Both maps are keyed by quota code across both levels of the template; Collectors.toMap
        // throws IllegalStateException if the template holds one code twice, and that happens
        // before any write.
        Map<String, Integer> WeightPOListMap =  qualityQuotaWeightPOList.stream().collect(
                Collectors.toMap(QualityQuotaWeightPO::getQuotaCode, QualityQuotaWeightPO::getQuotaWeight));
        Map<String, Long> WeightUnidPOListMap =  qualityQuotaWeightPOList.stream().collect(
                Collectors.toMap(QualityQuotaWeightPO::getQuotaCode, QualityQuotaWeightPO::getUnid));

        SysParaPO sysParaPO = new SysParaPO();
        sysParaPO.setParaType("QUALITY_QUOTA_TYPE");
        sysParaPO.setStatus("1");
        // Active QUALITY_QUOTA_TYPE codes define which level-one codes are accepted; a code whose
        // name is empty or absent counts as unknown.
        List<SysParaPO> oneSysParaPOList =  sysParaDao.getList(sysParaPO);
        Map<String, String> oneMap =  oneSysParaPOList.stream().collect(
                Collectors.toMap(SysParaPO::getParaCode, SysParaPO::getParaName));

        sysParaPO = new SysParaPO();
        sysParaPO.setParaType("QUALITY_QUOTA_TYPE_SUB");
        sysParaPO.setStatus("1");
        // The same lookup for QUALITY_QUOTA_TYPE_SUB decides which level-two codes are accepted.
        List<SysParaPO> twoSysParaPOList =  sysParaDao.getList(sysParaPO);
        Map<String, String> twoMap =  twoSysParaPOList.stream().collect(
                Collectors.toMap(SysParaPO::getParaCode, SysParaPO::getParaName));

        // 检查参数正确性
        int oneWeight = 0;
        for(QueryQualityQuotaWeightOneBO oneBO : oneQuoatType){

            if(StringUtils.isEmpty(oneMap.get(oneBO.getQuotaCode()))){
                throw new ZTBusinessException("一级分类:"+oneBO.getQuotaName()+"不存在！");
            }

            oneWeight = oneWeight + oneBO.getQuotaWeight();
            if(!CollectionUtils.isEmpty(oneBO.getTwoQuotaType())){
                int twoWieght = 0;
                for(QueryQualityQuotaWeightTwoBO twoBO : oneBO.getTwoQuotaType()){
                    if(StringUtils.isEmpty(twoMap.get(twoBO.getQuotaCode()))){
                        throw new ZTBusinessException("二级分类:"+twoBO.getQuotaName()+"不存在！");
                    }
                    twoWieght = twoWieght + twoBO.getQuotaWeight();
                }
                // Sibling weights must total exactly 100: children 30 and 70 pass, while 30 and 60
                // sum to 90 and are rejected. A level-one entry with no children skips this check.
                if(100 != twoWieght){
                    throw new ZTBusinessException(oneBO.getQuotaName()+"的二级分类权重总和不为100！");
                }
            }
        }
        // Level-one weights must also total 100, e.g. 50 and 50; this is checked after all
        // children, so a bad child group is reported first.
        if(100 != oneWeight){
            throw new ZTBusinessException("一级分类权重总和不为100！");
        }

        for(QueryQualityQuotaWeightOneBO oneBO : oneQuoatType){

            // 修改或插入权重
            QualityQuotaWeightPO record = new QualityQuotaWeightPO();
            record.setQuotaWeight(oneBO.getQuotaWeight());
            record.setOperTime(new Date());
            if(null != weightReqBO.getUserId()){
                record.setOperId(weightReqBO.getUserId().toString());
            }
            record.setOperName(weightReqBO.getName());
            // A code already stored for the template is updated by its unid only when its weight
            // changed, and an equal weight causes no write. Codes not stored yet are inserted with
            // the template code and quotaType "1".
            if(WeightPOListMap.get(oneBO.getQuotaCode()) != null){
                // The weights are compared with equals since both are boxed Integers.
                if(!oneBO.getQuotaWeight().equals(WeightPOListMap.get(oneBO.getQuotaCode()))){
                    record.setUnid(WeightUnidPOListMap.get(oneBO.getQuotaCode()));
                    qualityQuotaWeightDao.updateByPrimaryKeySelective(record);
                }
            }else{
                record.setQuotaFormworkCode(qualityQuotaWeightPO.getQuotaFormworkCode());
                record.setQuotaCode(oneBO.getQuotaCode());
                record.setQuotaType("1");
                qualityQuotaWeightDao.insert(record);
            }

            // Level-one entries without children have nothing more to write.
            if(CollectionUtils.isEmpty(oneBO.getTwoQuotaType())){
                continue;
            }
            for(QueryQualityQuotaWeightTwoBO twoBO : oneBO.getTwoQuotaType()){
                QualityQuotaWeightPO recordTwo = new QualityQuotaWeightPO();
                recordTwo.setQuotaWeight(twoBO.getQuotaWeight());
                recordTwo.setOperTime(new Date());
                if(null != weightReqBO.getUserId()){
                    recordTwo.setOperId(weightReqBO.getUserId().toString());
                }
                recordTwo.setOperName(weightReqBO.getName());
                // The same update-or-insert rule as level one applies, using the shared maps, with
                // quotaType "2" on insert.
                if(WeightPOListMap.get(twoBO.getQuotaCode()) != null){
                    if(!twoBO.getQuotaWeight().equals(WeightPOListMap.get(twoBO.getQuotaCode()))){
                        recordTwo.setUnid(WeightUnidPOListMap.get(twoBO.getQuotaCode()));
                        qualityQuotaWeightDao.updateByPrimaryKeySelective(recordTwo);
                    }
                }else{
                    recordTwo.setQuotaFormworkCode(qualityQuotaWeightPO.getQuotaFormworkCode());
                    recordTwo.setQuotaCode(twoBO.getQuotaCode());
                    recordTwo.setQuotaType("2");
                    qualityQuotaWeightDao.insert(recordTwo);
                }
            }
        }

        // The response is returned empty; errors surface as thrown exceptions, not in the
        // response.
        return rspBO;
    }

}
