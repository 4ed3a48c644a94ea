/*
 * Creates a cleaning rule. It checks the required fields, rejects a name that the DAO name check
 * finds with status 1, and builds a code from the rule group plus four random digits that no
 * stored rule already has. It then inserts the rule, each non-empty expression under that code, a
 * history row flagged A, and an entry through the remote operation-log service. All of this runs
 * in one transaction, so a failure at any later step, including a non-zero code from the log
 * service, rolls back the earlier inserts.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.service.AddCleanRuleInfoService;
import com.quanovio.data.dao.CleanRuleExpressionMapper;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanRuleInfoLogDao;
import com.quanovio.data.dao.RuleIndexRelationDao;
import com.quanovio.data.po.CleanRuleExpressionPO;
import com.quanovio.data.po.CleanRuleInfoLogPO;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddCleanRuleInfoService.class)
public class AddCleanRuleInfoServiceImpl implements AddCleanRuleInfoService {
    private static final Logger log = LoggerFactory.getLogger(AddCleanRuleInfoServiceImpl.class);

    @Value("${technology.type}")
    private String technologyType;
    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;
    @Autowired
    private CleanRuleInfoLogDao cleanRuleInfoLogDao;
    @Autowired
    private RuleIndexRelationDao ruleIndexRelationDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private CleanRuleExpressionMapper cleanRuleExpressionMapper;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCleanRuleInfo(AddCleanRuleInfoReqBO addCleanRuleInfoReqBO) throws ZTBusinessException {
        log.info("入参信息:{}",addCleanRuleInfoReqBO.toString());
        // 1. 验证
        validateParam(addCleanRuleInfoReqBO);
        // Parsed before any database work, so malformed expression JSON fails the request before
        // anything is written.
        List<RuleExpressionBO> ruleExpressionBOList = JSON.parseArray(addCleanRuleInfoReqBO.getRuleExpressionStr(), RuleExpressionBO.class);
        // The catch also traps the duplicate-name exception thrown inside, so a duplicate and a
        // failed DAO query both reach the caller with the same 规则名称不能重复 message.
        try {
            CleanRuleInfoPO checkCleanRuleInfoPO = new CleanRuleInfoPO();
            checkCleanRuleInfoPO.setRuleName(addCleanRuleInfoReqBO.getRuleName());
            checkCleanRuleInfoPO.setRuleStatus("1");
            if (cleanRuleInfoDao.checkRuleName(checkCleanRuleInfoPO) > 0){
                throw new ZTBusinessException("规则名称不能重复");
            }
        } catch (Exception e) {
            log.error("AddCleanRuleInfoService========>qry规则名称不能重复", e);
            throw new ZTBusinessException("规则名称不能重复");
        }
        // 2. 入库
        CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
        // Copies the same-named properties from the request; the operator fields and rule code set
        // below fill in or override what the copy leaves.
        BeanUtils.copyProperties(addCleanRuleInfoReqBO, cleanRuleInfoPO);
        cleanRuleInfoPO.setOperTime(new Date());
        if (null != addCleanRuleInfoReqBO.getUserId()){
            cleanRuleInfoPO.setOperId(String.valueOf(addCleanRuleInfoReqBO.getUserId()));
        }
        cleanRuleInfoPO.setOperName(addCleanRuleInfoReqBO.getName());
        // getRandom keeps leading zeros, so group QC may give QC0731; this first code is only a
        // candidate that is checked below.
        cleanRuleInfoPO.setRuleCode(addCleanRuleInfoReqBO.getRuleGroup()+getRandom(4));
        try {
            //编码已存在时重新生成四位随机数
            CleanRuleInfoPO checkRuleCodePO = new CleanRuleInfoPO();
            checkRuleCodePO.setRuleCode(cleanRuleInfoPO.getRuleCode());
            // Draws new four-digit suffixes until getModelBy finds no rule with that code; the
            // probe object has only ruleCode set, so the lookup is by code alone.
            while (cleanRuleInfoDao.getModelBy(checkRuleCodePO) != null) {
                checkRuleCodePO.setRuleCode(addCleanRuleInfoReqBO.getRuleGroup() + getRandom(4));
            }
            cleanRuleInfoPO.setRuleCode(checkRuleCodePO.getRuleCode());
            cleanRuleInfoDao.insert(cleanRuleInfoPO);
        } catch (Exception e) {
            log.error("AddCleanRuleInfoService========>add添加清洗规则失败", e);
            throw new ZTBusinessException("添加清洗规则失败");
        }

        /** 逐条插入非空的规则表达式 */
        for(RuleExpressionBO ruleExpressionBO:ruleExpressionBOList){
            if(StringUtils.isEmpty(ruleExpressionBO.getRuleExpression())){
                continue;
            }
            CleanRuleExpressionPO cleanRuleExpressionPO = new CleanRuleExpressionPO();
            cleanRuleExpressionPO.setRuleCode(cleanRuleInfoPO.getRuleCode());
            cleanRuleExpressionPO.setRuleExpression(ruleExpressionBO.getRuleExpression());
            cleanRuleExpressionPO.setExpressionSuitDb(ruleExpressionBO.getRuleExpressionType());
            cleanRuleExpressionPO.setExpressionStatus("1");
            cleanRuleExpressionPO.setOperTime(new Date());
            if (null != addCleanRuleInfoReqBO.getUserId()){
                cleanRuleExpressionPO.setOperId(String.valueOf(addCleanRuleInfoReqBO.getUserId()));
            }
            cleanRuleExpressionPO.setOperName(addCleanRuleInfoReqBO.getName());
            cleanRuleExpressionMapper.insertSelective(cleanRuleExpressionPO);
        }
        // 3. 日志入库
        CleanRuleInfoLogPO cleanRuleInfoLogPO = new CleanRuleInfoLogPO();
        // Copied from the saved rule object, so the history row gets the final rule code and oper
        // time; setUnid(null) then drops any unid carried over from the rule.
        BeanUtils.copyProperties(cleanRuleInfoPO, cleanRuleInfoLogPO);
        cleanRuleInfoLogPO.setOperFlag("A");
        cleanRuleInfoLogPO.setUnid(null);
        try {
            cleanRuleInfoLogDao.insert(cleanRuleInfoLogPO);
        } catch (Exception e) {
            log.error("AddCleanRuleInfoService========>add添加清洗规则日志失败", e);
            throw new ZTBusinessException("添加清洗规则日志失败");
        }

        // 4. 插入操作记录
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(addCleanRuleInfoReqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        swapInsertOperLogReqBO.setOperContent("新增:["+addCleanRuleInfoReqBO.getRuleName()+"]规则");
        swapInsertOperLogReqBO.setOperMode("清洗规则管理");
        // Runs last, after all inserts, so a rejection from the log service still rolls back the
        // whole addition.
        log(swapInsertOperLogReqBO);

    }

    /**
     * Throws on the first of the four required string fields that is null or empty, in this order.
     */
    private void validateParam(AddCleanRuleInfoReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getRuleName())) {
            throw new ZTBusinessException("必传参数规则名称【ruleName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleType())) {
            throw new ZTBusinessException("必传参数规则类型【ruleType】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleStatus())) {
            throw new ZTBusinessException("必传参数规则状态【ruleStatus】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleExpressionStr())) {
            throw new ZTBusinessException("必传参数规则表达式【ruleExpressionStr】为空");
        }
    }

    private static String getWord(int length) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }

        return sb.toString();
    }

    /**
     * Returns length decimal digits, each drawn on its own from 0 to 9, so leading zeros stay; a
     * length of 0 gives an empty string.
     */
    public static String getRandom(int length) {
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }
    /**
     * 字典表取值
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);

        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if (!"0".equals(swapSelectDictRspBO.getCode()) || null == swapSelectDictRspBO.getSysParaBO()) {
            return "";
        } else {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
    }

    /**
     * 记录操作日志
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Only code 0 counts as success; any other code becomes a ZTBusinessException for the
        // caller.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
