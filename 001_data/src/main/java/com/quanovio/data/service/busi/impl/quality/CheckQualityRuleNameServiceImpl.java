/*
 * Checks whether a proposed quality rule name can be used and answers with a flag and a message.
 * Only a missing name, or a failure of the lookup itself, is thrown as an exception. The duplicate
 * check comes first and is scoped to the request's task big type. It is followed by a length
 * limit, so a name that is both duplicate and too long is reported as a duplicate.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.CheckQualityRuleNameReqBO;
import com.quanovio.data.quality.bo.CheckQualityRuleNameRspBO;
import com.quanovio.data.quality.service.CheckQualityRuleNameService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 校验规则名称
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CheckQualityRuleNameService.class)
public class CheckQualityRuleNameServiceImpl implements CheckQualityRuleNameService {

    private static final Logger log = LoggerFactory.getLogger(CheckQualityRuleNameServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(CheckQualityRuleNameServiceImpl.class);

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;

    @Transactional(rollbackFor = Exception.class)
    public CheckQualityRuleNameRspBO checkRuleName(CheckQualityRuleNameReqBO checkRuleNameReqBO)throws ZTBusinessException {

        CheckQualityRuleNameRspBO rspBO = new CheckQualityRuleNameRspBO();
        // The request is logged before validation, so an empty name still appears in the log.
        logger.info("入参信息：{}", checkRuleNameReqBO.toString());
        // 参数校验
        this.validateParam(checkRuleNameReqBO);
        // 查询重复的规则名称
        try {
            QualityRuleInfoPO checkQualityRuleInfoPO = new QualityRuleInfoPO();
            checkQualityRuleInfoPO.setRuleName(checkRuleNameReqBO.getRuleName());
            checkQualityRuleInfoPO.setTaskBigType(checkRuleNameReqBO.getTaskBigType());
            // Any count above zero means a rule with this name already exists under the same task
            // big type.
            if (qualityRuleInfoDao.checkRuleName(checkQualityRuleInfoPO) > 0) {
                rspBO.setMessage("规则名称不能重复");
                rspBO.setFlag(false);
                return rspBO;
            }

        } catch (Exception e) {
            logger.error("========>qry规则名称不能重复", e);
            throw new ZTBusinessException("规则名称不能重复");
        }

        // 判断规则名称是不是大于20个字符
        if (checkRuleNameReqBO.getRuleName().length()>20){
            rspBO.setMessage("规则名称不能超过20个字符");
            rspBO.setFlag(false);
            return rspBO;
        }
        rspBO.setMessage("成功");
        rspBO.setFlag(true);
        return rspBO;

    }

    /**
     * 参数校验
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    private void validateParam(CheckQualityRuleNameReqBO reqBO) {
        // Druid's isEmpty treats both null and "" as missing.
        if (StringUtils.isEmpty(reqBO.getRuleName())) {
            throw  new ZTBusinessException("必传参数规则名称【ruleName】为空");
        }
    }
}
