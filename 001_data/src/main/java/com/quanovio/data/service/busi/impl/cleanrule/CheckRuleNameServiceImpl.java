/*
 * Checks whether a proposed clean rule name may be used and reports the result as a response flag
 * and message instead of throwing for a taken or over-long name. checkRuleName validates presence,
 * asks the rule DAO how many rules have that name, then checks length.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.cleanrule.bo.CheckRuleNameReqBO;
import com.quanovio.data.cleanrule.bo.CheckRuleNameRspBO;
import com.quanovio.data.cleanrule.service.CheckRuleNameService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 唯一性校验接口 入口服务类
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CheckRuleNameService.class)
public class CheckRuleNameServiceImpl implements CheckRuleNameService {

    private static final Logger logger = LoggerFactory.getLogger(CheckRuleNameServiceImpl.class);

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CheckRuleNameRspBO checkRuleName(CheckRuleNameReqBO checkRuleNameReqBO) throws ZTBusinessException {
        // Checks run in order: duplicate first, then length. A name that is both taken and over 20
        // characters therefore gets the duplicate message.
        CheckRuleNameRspBO rspBO = new CheckRuleNameRspBO();
        logger.info("入参信息：{}",checkRuleNameReqBO.toString());
        // 1.入参校验
        validateParam(checkRuleNameReqBO);
        // 2.唯一性校验
        try {
            CleanRuleInfoPO checkCleanRuleInfoPO = new CleanRuleInfoPO();
            checkCleanRuleInfoPO.setRuleName(checkRuleNameReqBO.getRuleName());
            if (cleanRuleInfoDao.checkRuleName(checkCleanRuleInfoPO) > 0) {
                rspBO.setMessage("规则名称不能重复");
                rspBO.setFlag(false);
                return rspBO;
            }
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry规则名称不能重复", e);
            // A failed count query is reported with the same text as a duplicate name, but thrown
            // rather than returned in the response.
            throw new ZTBusinessException("规则名称不能重复");
        }

        // 3.长度限制
        if (checkRuleNameReqBO.getRuleName().length() > 20) {
            rspBO.setMessage("规则名称不能超过20个字符");
            rspBO.setFlag(false);
            return rspBO;
        }

        rspBO.setMessage("成功");
        rspBO.setFlag(true);

        return rspBO;
    }

    /**
     * @Description 校验
     * @param reqBO
     * @return void
     */
    private void validateParam(CheckRuleNameReqBO reqBO) {
        // 规则名称
        if (StringUtils.isEmpty(reqBO.getRuleName())) {
            // A null or empty name throws before any query runs.
            throw new ZTBusinessException("必传参数规则名称【ruleName】为空");
        }
    }
}
