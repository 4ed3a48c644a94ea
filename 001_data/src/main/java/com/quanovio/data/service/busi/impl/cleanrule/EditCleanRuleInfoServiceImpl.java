/*
 * Edits an existing clean rule and keeps its history rows, its typed expressions and the operation
 * log in step, all in one transaction that rolls back on any exception. editCleanRuleInfo
 * validates the request with validateParam, parses the JSON expression list, and checks that the
 * stored rule exists and has status "1" or "2". It then updates the rule and re-reads it to write
 * a history row flagged "M". Next it reconciles the rule's active expressions with the request,
 * and it finishes by recording an operation log through log, which throws when the logging service
 * answers with a code other than "0". getSysPara looks up a dictionary entry's name and falls back
 * to an empty string.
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
import com.quanovio.data.cleanrule.bo.EditCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.service.EditCleanRuleInfoService;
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

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

/**
 * 编辑清洗规则业务实现类
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditCleanRuleInfoService.class)
public class EditCleanRuleInfoServiceImpl implements EditCleanRuleInfoService {
    private static final Logger log = LoggerFactory.getLogger(EditCleanRuleInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(EditCleanRuleInfoServiceImpl.class);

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
    public void editCleanRuleInfo(EditCleanRuleInfoReqBO editCleanRuleInfoReqBO) throws ZTBusinessException {
        logger.info("入参信息:{}", editCleanRuleInfoReqBO.toString());
        // Validation runs before parsing, so ruleExpressionStr is known to be non-empty when
        // JSON.parseArray turns it into one RuleExpressionBO per array element.
        this.validateParam(editCleanRuleInfoReqBO);
        List<RuleExpressionBO> ruleExpressionBOList = JSON.parseArray(editCleanRuleInfoReqBO.getRuleExpressionStr(), RuleExpressionBO.class);
        // 判断清洗规则是否存在
        CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
        try {
            // The stored record read here is kept as cleanRuleInfoPO. It supplies the status
            // check, the rule code for the expression work and the rule name for the operation
            // log, all as they were before this update.
            cleanRuleInfoPO = cleanRuleInfoDao.getModelById(editCleanRuleInfoReqBO.getUnid());
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry查询清洗规则失败", e);
            throw new ZTBusinessException("查询清洗规则失败");
        }

        if (cleanRuleInfoPO == null) {
            throw new ZTBusinessException("清洗规则不存在");
        }

        // 编辑时的状态必须是停用或启用
        if (!("1".equals(cleanRuleInfoPO.getRuleStatus()) || "2".equals(cleanRuleInfoPO.getRuleStatus()))) {
            throw new ZTBusinessException("只有停用、启用状态下可以对规则进行编辑");
        }

        CleanRuleInfoPO editCleanRuleInfoPO = new CleanRuleInfoPO();
        // The update record is built from the request's matching properties, not from the stored
        // row; operTime, operId and operName are then stamped over whatever was copied.
        BeanUtils.copyProperties(editCleanRuleInfoReqBO, editCleanRuleInfoPO);
        editCleanRuleInfoPO.setOperTime(new Date());
        if (null != editCleanRuleInfoReqBO.getUserId()) {
            editCleanRuleInfoPO.setOperId(String.valueOf(editCleanRuleInfoReqBO.getUserId()));
        }
        editCleanRuleInfoPO.setOperName(editCleanRuleInfoReqBO.getName());
        try {
            cleanRuleInfoDao.updateById(editCleanRuleInfoPO);
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry编辑清洗规则失败", e);
            throw new ZTBusinessException("编辑清洗规则失败");
        }

        //修改清洗规则后新增一条清洗规则日志
        CleanRuleInfoPO cleanRuleInfoPO1 = new CleanRuleInfoPO();
        try {
            // Reading the row back after the update makes the history entry hold the values as
            // stored, not only what the request carried.
            cleanRuleInfoPO1 = cleanRuleInfoDao.getModelById(editCleanRuleInfoReqBO.getUnid());
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry查询清洗规则失败", e);
            throw new ZTBusinessException("查询清洗规则失败");
        }

        CleanRuleInfoLogPO cleanRuleInfoLogPO = new CleanRuleInfoLogPO();
        BeanUtils.copyProperties(cleanRuleInfoPO1, cleanRuleInfoLogPO);
        cleanRuleInfoLogPO.setOperFlag("M"); // 操作类型：编辑
        // Clearing unid keeps any key copied from the rule record out of the history row's insert.
        cleanRuleInfoLogPO.setUnid(null);
        try {
            cleanRuleInfoLogDao.insert(cleanRuleInfoLogPO);
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>add添加清洗规则日志失败", e);
            throw new ZTBusinessException("添加清洗规则日志失败");
        }

        // The active expressions are fetched before the upsert loop below, so the later
        // deactivation pass sees only expressions that were active before this edit, not the ones
        // just inserted.
        CleanRuleExpressionPO qryCleanRuleExpressionPO = new CleanRuleExpressionPO();
        qryCleanRuleExpressionPO.setRuleCode(cleanRuleInfoPO.getRuleCode());
        qryCleanRuleExpressionPO.setExpressionStatus("1");
        List<CleanRuleExpressionPO> cleanRuleExpressionPOList = cleanRuleExpressionMapper.selectListByRuleCode(qryCleanRuleExpressionPO);
        // Each requested type is upserted, and the stored ones whose type is absent from the
        // request are set to status "0".
        {
            for (RuleExpressionBO ruleExpressionBO : ruleExpressionBOList) {
                CleanRuleExpressionPO cleanRuleExpressionPO = new CleanRuleExpressionPO();
                cleanRuleExpressionPO.setRuleCode(cleanRuleInfoPO.getRuleCode());
                cleanRuleExpressionPO.setExpressionSuitDb(ruleExpressionBO.getRuleExpressionType());
                cleanRuleExpressionPO.setExpressionStatus("1");
                // A positive count from getCheckBy for this rule code, type and status "1" sends
                // the row to updateByRuleCode, and a count of zero inserts it as a new active
                // expression.
                int checkInt = 0;
                try {
                    checkInt = cleanRuleExpressionMapper.getCheckBy(cleanRuleExpressionPO);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ZTBusinessException("检校规则表达式错误！");
                }
                cleanRuleExpressionPO.setRuleExpression(ruleExpressionBO.getRuleExpression());
                cleanRuleExpressionPO.setOperTime(new Date());
                if (null != editCleanRuleInfoReqBO.getUserId()) {
                    cleanRuleExpressionPO.setOperId(String.valueOf(editCleanRuleInfoReqBO.getUserId()));
                }
                cleanRuleExpressionPO.setOperName(editCleanRuleInfoReqBO.getName());
                if (checkInt > 0) {
                    cleanRuleExpressionMapper.updateByRuleCode(cleanRuleExpressionPO);
                } else {
                    cleanRuleExpressionMapper.insert(cleanRuleExpressionPO);
                }
            }
        }
        {
            // For example, with stored active types A and B and a request for A and C, the first
            // loop updates A and inserts C. This loop then finds no request entry for B and sets B
            // to "0" through a selective update by its primary key.
            for (CleanRuleExpressionPO cleanRuleExpressionPO : cleanRuleExpressionPOList) {
                boolean flag = false;
                for (RuleExpressionBO ruleExpressionBO : ruleExpressionBOList) {
                    if (ruleExpressionBO.getRuleExpressionType().equals(cleanRuleExpressionPO.getExpressionSuitDb())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    cleanRuleExpressionPO.setExpressionStatus("0");
                    cleanRuleExpressionPO.setOperTime(new Date());
                    if (null != editCleanRuleInfoReqBO.getUserId()) {
                        cleanRuleExpressionPO.setOperId(String.valueOf(editCleanRuleInfoReqBO.getUserId()));
                    }
                    cleanRuleExpressionPO.setOperName(editCleanRuleInfoReqBO.getName());
                    cleanRuleExpressionMapper.updateByPrimaryKeySelective(cleanRuleExpressionPO);
                }
            }
        }


        // 添加操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(editCleanRuleInfoReqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        // The rule name comes from the record read before the update, so renaming a rule logs its
        // old name.
        swapInsertOperLogReqBO.setOperContent("编辑:[" + cleanRuleInfoPO.getRuleName() + "]规则");
        swapInsertOperLogReqBO.setOperMode("清洗规则管理");
        this.log(swapInsertOperLogReqBO);
    }

    /**
     * Rejects a request that lacks unid, ruleType or ruleStatus, or whose ruleExpressionStr is
     * null or empty; other fields, such as the rule name, are not checked here.
     */
    private void validateParam(EditCleanRuleInfoReqBO reqBO) {
        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【unid】为空");
        }
        if (null == reqBO.getRuleType()) {
            throw new ZTBusinessException("必传参数规则类型【ruleType】为空");
        }
        if (null == reqBO.getRuleStatus()) {
            throw new ZTBusinessException("必传参数规则状态【ruleStatus】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleExpressionStr())) {
            throw new ZTBusinessException("必传参数规则表达式【ruleExpressionStr】为空");
        }
    }

    /**
     * 根据字段key的值查询字段value
     */
    private String getSysPara(String paraCode, String paraType) {
        //调用公共业务
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        // The entry's paraName is returned only when the service answers with code "0" and a
        // non-null sysParaBO. Any other code, a missing entry or a null name yields an empty
        // string.
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        } else {
            return "";
        }
    }

    /**
     * 操作日志提取封装方法
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Any code other than "0" from the logging service throws ZTBusinessException, which rolls
        // back the edit, the history row and the expression changes made earlier in the same
        // transaction.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
