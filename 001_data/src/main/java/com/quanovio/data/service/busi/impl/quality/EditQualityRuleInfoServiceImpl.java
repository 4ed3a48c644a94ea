/*
 * Edits one quality rule and its per-database expressions inside a single transaction. The method
 * validates the request, loads the stored rule by ruleCode, updates it and writes a rule log row.
 * It then upserts each expression from the JSON list and deactivates stored active expressions
 * whose database type the list no longer names. The stored rule's status decides versioning:
 * status "2" bumps the version by 0.1 and sets status "1". An operation log entry is written last,
 * and an exception at any step rolls back every earlier write.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.QualityRuleExpressionMapper;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.QualityRuleInfoLogDao;
import com.quanovio.data.po.QualityRuleExpressionPO;
import com.quanovio.data.po.QualityRuleInfoLogPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.EditQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleInfoRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;
import com.quanovio.data.quality.service.EditQualityRuleInfoService;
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

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditQualityRuleInfoService.class)
public class EditQualityRuleInfoServiceImpl implements EditQualityRuleInfoService {

    private static final Logger log = LoggerFactory.getLogger(EditQualityRuleInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditQualityRuleInfoServiceImpl.class);

    @Value("${technology.type}")
    private String technologyType;

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;

    @Autowired
    private QualityRuleInfoLogDao qualityRuleInfoLogDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private QualityRuleExpressionMapper qualityRuleExpressionMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EditQualityRuleInfoRspBO editQualityRuleInfo(EditQualityRuleInfoReqBO editQualityRuleInfoReqBO) throws ZTBusinessException {

        logger.info("入参信息:{}",editQualityRuleInfoReqBO.toString());
        // 验证参数
        this.validateParam(editQualityRuleInfoReqBO);
        // Parsing happens only after validateParam has rejected an empty string; fastjson throws
        // on malformed JSON, which ends the edit before any database read.
        List<RuleExpressionBO> ruleExpressionBOList = JSON.parseArray(editQualityRuleInfoReqBO.getRuleExpressionStr(),RuleExpressionBO.class);
        QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();

        try {
            // The stored row is needed for its status, version and name, which later steps read; a
            // DAO failure is rethrown as a business exception so the transaction rolls back.
            qualityRuleInfoPO = qualityRuleInfoDao.getModelById(editQualityRuleInfoReqBO.getRuleCode());
        }catch (Exception e){
            logger.error("========>qry查询质量规则失败",e);
            throw new ZTBusinessException("查询质量规则失败");
        }
        if(qualityRuleInfoPO == null){
            throw new ZTBusinessException("质量规则不存在");
        }
        // 编辑质量规则
        QualityRuleInfoPO editQualityRuleInfoPO = new QualityRuleInfoPO();
        // The update starts from the request's same-named properties, so status and the other
        // copied fields come from the caller unless the status-2 branch below overrides them.
        BeanUtils.copyProperties(editQualityRuleInfoReqBO,editQualityRuleInfoPO);
        // Status "2" on the stored rule starts a new version: for a stored version 1.0 the update
        // writes 1.1 with status "1" and keeps 1.0 as sourceVersion.
        if("2".equals(qualityRuleInfoPO.getRuleStatus())){
            editQualityRuleInfoPO.setRuleVersion(qualityRuleInfoPO.getRuleVersion() + 0.1);
            editQualityRuleInfoPO.setRuleStatus("1");
            editQualityRuleInfoPO.setSourceVersion(qualityRuleInfoPO.getRuleVersion());
        }
        editQualityRuleInfoPO.setOperTime(new Date());
        // operId is only overwritten when a user id is given.
        if(null != editQualityRuleInfoReqBO.getUserId()){
            editQualityRuleInfoPO.setOperId(String.valueOf(editQualityRuleInfoReqBO.getUserId()));
        }
        editQualityRuleInfoPO.setOperName(editQualityRuleInfoReqBO.getName());
        editQualityRuleInfoPO.setExpressionParam(editQualityRuleInfoReqBO.getExpressionParam());

        try {
            qualityRuleInfoDao.updateById(editQualityRuleInfoPO);
        }catch (Exception e){
            logger.error("========>qry编辑质量规则失败",e);
            throw new ZTBusinessException("编辑质量规则失败");
        }
        // 添加质量规则日志
        QualityRuleInfoLogPO qualityRuleInfoLogPO = new QualityRuleInfoLogPO();
        // The log row copies the edited PO after the update, so it records the new values,
        // including a bumped version, tagged with operation flag "M".
        BeanUtils.copyProperties(editQualityRuleInfoPO,qualityRuleInfoLogPO);
        qualityRuleInfoLogPO.setOperFlag("M");
        try {
            qualityRuleInfoLogDao.insert(qualityRuleInfoLogPO);
        }catch (Exception e){

            logger.error("========>add添加质量规则日志失败",e);
            throw new ZTBusinessException("添加质量规则日志失败");
        }
        // 查询规则db表达式列表
        QualityRuleExpressionPO qryQualityRuleExpressionPO = new QualityRuleExpressionPO();
        qryQualityRuleExpressionPO.setRuleCode(editQualityRuleInfoReqBO.getRuleCode());
        qryQualityRuleExpressionPO.setExpressionStatus("1");
        // This list is read before the upsert loop, so it holds only expressions that were active
        // before this edit; rows inserted below are not in it and the second loop cannot
        // deactivate them.
        List<QualityRuleExpressionPO> qualityRuleExpressionPOList = qualityRuleExpressionMapper.selectListByRuleCode(qryQualityRuleExpressionPO);
        // Each request entry is upserted; then stored entries whose db type is absent from the
        // request are deactivated.
            for(RuleExpressionBO ruleExpressionBO : ruleExpressionBOList){
                QualityRuleExpressionPO qualityRuleExpressionPO = new QualityRuleExpressionPO();
                qualityRuleExpressionPO.setRuleCode(editQualityRuleInfoReqBO.getRuleCode());
                qualityRuleExpressionPO.setExpressionSuitDb(ruleExpressionBO.getRuleExpressionType());
                qualityRuleExpressionPO.setExpressionStatus("1");
                int checkInt = 0;
                try {
                    // The count covers active rows matching this rule code and database type; the
                    // PO carries only those fields at this point, and the expression text and
                    // operator fields are added after the count.
                    checkInt = qualityRuleExpressionMapper.getCheckBy(qualityRuleExpressionPO);
                }catch (Exception e){
                    e.printStackTrace();
                    throw new ZTBusinessException("检校规则表达式错误！");
                }
                qualityRuleExpressionPO.setRuleExpression(ruleExpressionBO.getRuleExpression());
                qualityRuleExpressionPO.setOperTime(new Date());
                if(null != editQualityRuleInfoReqBO.getUserId()){
                    qualityRuleExpressionPO.setOperId(String.valueOf(editQualityRuleInfoReqBO.getUserId()));
                }
                qualityRuleExpressionPO.setOperName(editQualityRuleInfoReqBO.getName());
                // This mirrors the rule's versioning so expressions carry the same version as the
                // rule: 1.0 becomes 1.1 when the stored status is "2", otherwise the stored
                // version is kept.
                if("2".equals(qualityRuleInfoPO.getRuleStatus())){
                    qualityRuleExpressionPO.setRuleVersion(qualityRuleInfoPO.getRuleVersion() + 0.1);
                }else{
                    qualityRuleExpressionPO.setRuleVersion(qualityRuleInfoPO.getRuleVersion());
                }
                // A count above zero updates the existing active row by rule code, otherwise a new
                // active row is inserted.
                if(checkInt > 0){
                    qualityRuleExpressionMapper.updateByRuleCode(qualityRuleExpressionPO);
                }else{
                    qualityRuleExpressionMapper.insert(qualityRuleExpressionPO);
                }
            }
            // For example, with stored active types A and B and a request listing only A, B is
            // marked status "0" while A stays active from the loop above.
            for(QualityRuleExpressionPO qualityRuleExpressionPO : qualityRuleExpressionPOList){
                boolean flag = false;
                for(RuleExpressionBO ruleExpressionBO : ruleExpressionBOList){
                    if(ruleExpressionBO.getRuleExpressionType().equals(qualityRuleExpressionPO.getExpressionSuitDb())){
                        flag = true;
                        break;
                    }
                }
                if(!flag){
                    qualityRuleExpressionPO.setExpressionStatus("0");
                    qualityRuleExpressionPO.setOperTime(new Date());
                    if(null != editQualityRuleInfoReqBO.getUserId()){
                        qualityRuleExpressionPO.setOperId(String.valueOf(editQualityRuleInfoReqBO.getUserId()));
                    }
                    qualityRuleExpressionPO.setOperName(editQualityRuleInfoReqBO.getName());
                    // The write goes through the loaded row's own key, changing status and
                    // operator fields on that one row.
                    qualityRuleExpressionMapper.updateByPrimaryKeySelective(qualityRuleExpressionPO);
                }
            }

        //添加操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(editQualityRuleInfoReqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        // The content uses the rule name read before the update, so a renamed rule is logged under
        // its old name.
        swapInsertOperLogReqBO.setOperContent("编辑:[" + qualityRuleInfoPO.getRuleName() + "]规则");
        swapInsertOperLogReqBO.setOperMode("质量规则管理");
        // A non-"0" result from the log service throws here, which rolls back the rule, rule log
        // and expression writes made above.
        this.log(swapInsertOperLogReqBO);
        return new EditQualityRuleInfoRspBO();
    }

    /**
     * Rejects requests missing the rule key, type, group or status, or with an empty expression
     * string; it runs before any parse or query.
     */
    private void validateParam(EditQualityRuleInfoReqBO reqBO){

        if(null == reqBO.getRuleCode()){
            throw new ZTBusinessException("必传参数主键【ruleCode】为空");
        }
        if(null == reqBO.getRuleType()){
            throw new ZTBusinessException("必传参数规则类型【ruleType】为空");
        }
        if(null == reqBO.getRuleGroup()){
            throw new ZTBusinessException("必传参数指标分类【ruleGroup】为空");
        }
        if(null == reqBO.getRuleStatus()){
            throw new ZTBusinessException("必传参数规则状态【ruleStatus】为空");
        }
        if(StringUtils.isEmpty(reqBO.getRuleExpressionStr())){
            throw new ZTBusinessException("必传参数规则表达式【ruleExpressionStr】为空");
        }
    }

    /**
     * Looks up a dictionary entry by code and type through the dictionary service. It returns the
     * entry's paraName, or an empty string when the response code is not "0", no entry comes back,
     * or the name is null, so it never returns null.
     */
    private String getSysPara(String paraCode,String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);

        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if(!"0".equals(swapSelectDictRspBO.getCode()) || null == swapSelectDictRspBO.getSysParaBO()){
            return "";
        }else{
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip? "" : descrip;
        }
    }


    /**
     * Sends the operation log and turns any response code other than "0" into a business
     * exception, which makes a failed log fail the whole edit.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
