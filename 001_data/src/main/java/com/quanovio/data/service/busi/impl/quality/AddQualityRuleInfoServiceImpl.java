/*
 * Creates a quality rule template in one transaction that any exception rolls back. Required
 * fields and rule-name uniqueness are checked first. A rule code is then built from the rule group
 * plus four random digits and regenerated while already taken, and the rule row is inserted at
 * version 1.0. Next comes one expression row for each non-empty expression in the request's JSON
 * array, followed by a log row flagged "A". An operation record through the shared log service
 * comes last, and the generated rule code is returned.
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
import com.quanovio.data.dao.RuleIndexRelationDao;
import com.quanovio.data.po.QualityRuleExpressionPO;
import com.quanovio.data.po.QualityRuleInfoLogPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.AddQualityRuleInfoRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;
import com.quanovio.data.quality.service.AddQualityRuleInfoService;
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

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddQualityRuleInfoService.class)
public class AddQualityRuleInfoServiceImpl implements AddQualityRuleInfoService {

    private static final Logger log = LoggerFactory.getLogger(AddQualityRuleInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(AddQualityRuleInfoServiceImpl.class);

    /**
     * Injected from the configuration property technology.type.
     */
    @Value("${technology.type}")
    private String technologyType;
    /**
     * 质量规则配置信息
     */
    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    /**
     * 质量规则配置历史
     */
    @Autowired
    private QualityRuleInfoLogDao qualityRuleInfoLogDao;
    /**
     * 指标规则信息
     */
    @Autowired
    private RuleIndexRelationDao ruleIndexRelationDao;
    /**
     * 共享Service相关字典表查询
     */
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    /**
     * 共享Service额记录操作记录Service
     */
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    /**
     * 规则表达式接口
     */
    @Autowired
    private QualityRuleExpressionMapper qualityRuleExpressionMapper;


    /**
     * 添加质量规则配置
     * @param addRuleInfoReqBO 添加质量规则配置数据对象
     * @return RspBO
     * @throws ZTBusinessException if 规则名称不能重复
     * @throws ZTBusinessException if 添加质量规则失败
     * @throws ZTBusinessException if 添加质量规则日志失败
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddQualityRuleInfoRspBO addRuleInfo(AddQualityRuleInfoReqBO addRuleInfoReqBO) throws ZTBusinessException {

        logger.info("入参信息:{}", addRuleInfoReqBO.toString());
        // Validation runs before parsing, so ruleExpressionStr is known to be non-empty here;
        // malformed JSON still makes parseArray throw, which is not caught and rolls back.
        this.validateParam(addRuleInfoReqBO);
        List<RuleExpressionBO> ruleExpressionBOList= JSON.parseArray(addRuleInfoReqBO.getRuleExpressionStr(),RuleExpressionBO.class);
        /*
         *校验规则名称不能重复
         */
        try {
            QualityRuleInfoPO checkQualityRuleInfoPO = new QualityRuleInfoPO();
            checkQualityRuleInfoPO.setRuleName(addRuleInfoReqBO.getRuleName());
            // A count above zero from checkRuleName means another rule already uses this name.
            if (qualityRuleInfoDao.checkRuleName(checkQualityRuleInfoPO) > 0){
                throw new ZTBusinessException("规则名称不能重复");
            }
        } catch (ZTBusinessException e) {
            // Business exceptions are rethrown unchanged so the duplicate-name message is not
            // replaced by the generic check-failure message below.
            throw e;
        } catch (Exception e) {
            logger.error("AddQualityRuleInfoService========>qry规则名称校验失败", e);
            throw new ZTBusinessException("规则名称校验失败");
        }
        /*
         *保存质量规则
         */
        QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
        // Copies same-named request properties; version, time, operator and rule code are set
        // explicitly afterwards and override any copied values.
        BeanUtils.copyProperties(addRuleInfoReqBO, qualityRuleInfoPO);
        //序列号：1、设定初始版本号 2、设定操作时间 3、保存操作人ID 4、保存操作人名字
        //版本初始值设定为1.0
        qualityRuleInfoPO.setRuleVersion(1.0);
        //操作时间
        qualityRuleInfoPO.setOperTime(new Date());
        //操作人ID
        if(null!=addRuleInfoReqBO.getUserId()){
            qualityRuleInfoPO.setOperId(String.valueOf(addRuleInfoReqBO.getUserId()));
        }
        //操作人名字
        qualityRuleInfoPO.setOperName(addRuleInfoReqBO.getName());
        // For example, group "QC" and random digits "0427" give rule code "QC0427"; each group has
        // at most 10000 distinct codes.
        qualityRuleInfoPO.setRuleCode(addRuleInfoReqBO.getRuleGroup() + getRandom(4));
        //表达式参数为JSON字符串
        try{
            if(!StringUtils.isEmpty(addRuleInfoReqBO.getExpressionParam())){
                // The parsed object is discarded: this only checks that a non-empty
                // expressionParam is a JSON object, and a null or empty value skips the check.
                JSON.parseObject(addRuleInfoReqBO.getExpressionParam());
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new ZTBusinessException("表达式参数必须是JSON串！");
        }
        try {
            // The counter is compared before it is incremented, so the loop stops after the
            // 10000th regeneration if codes still collide. Because digits are random and can
            // repeat, this limits attempts rather than proving every code is used. The exception
            // thrown at that point is caught below and replaced by the generic add-failure
            // exception.
            int ruleCodeRandom=1;
            //编码已存在时重新生成四位随机数
            while (qualityRuleInfoDao.getCheckById(qualityRuleInfoPO.getRuleCode())>0){
                qualityRuleInfoPO.setRuleCode(addRuleInfoReqBO.getRuleGroup() + getRandom(4));
                if(ruleCodeRandom++>9999){
                    throw new ZTBusinessException("质量规则编码超出四位数限制");
                }
            }
            qualityRuleInfoDao.insert(qualityRuleInfoPO);
        } catch (Exception e) {
            //异常处理
            logger.error("AddQualityRuleInfoService========>add添加质量规则失败", e);
            throw new ZTBusinessException("添加质量规则失败");
        }
        //添加规则表达式接口
        for(RuleExpressionBO ruleExpressionBO:ruleExpressionBOList){
            // Entries with null or empty expression text are skipped; an empty array inserts no
            // expression rows. Each inserted row shares the new rule code, version 1.0 and status
            // "1".
            if(!StringUtils.isEmpty(ruleExpressionBO.getRuleExpression())){
                QualityRuleExpressionPO qualityRuleExpressionPO=new QualityRuleExpressionPO();
                qualityRuleExpressionPO.setRuleCode(qualityRuleInfoPO.getRuleCode());
                //初始版本号
                qualityRuleExpressionPO.setRuleVersion(1.0);
                qualityRuleExpressionPO.setRuleExpression(ruleExpressionBO.getRuleExpression());
                //支持数据库的类型
                qualityRuleExpressionPO.setExpressionSuitDb(ruleExpressionBO.getRuleExpressionType());
                //规则表达式状态
                qualityRuleExpressionPO.setExpressionStatus("1");
                qualityRuleExpressionPO.setOperTime(new Date());
                //操作人ID
                if(null!=addRuleInfoReqBO.getUserId()){
                    qualityRuleExpressionPO.setOperId(String.valueOf(addRuleInfoReqBO.getUserId()));
                }
                qualityRuleExpressionPO.setOperName(addRuleInfoReqBO.getName());

                qualityRuleExpressionMapper.insertSelective(qualityRuleExpressionPO);
            }
        }

        //保存质量规则日志
        QualityRuleInfoLogPO qualityRuleInfoLogPO = new QualityRuleInfoLogPO();
        // Copied from the persisted rule object, not the request, so the log row holds the
        // generated rule code, version 1.0 and operator fields.
        BeanUtils.copyProperties(qualityRuleInfoPO, qualityRuleInfoLogPO);
        qualityRuleInfoLogPO.setOperFlag("A");
        try {
            qualityRuleInfoLogDao.insert(qualityRuleInfoLogPO);
        } catch (Exception e) {
            //异常处理
            logger.error("AddQualityRuleInfoService========>add添加质量规则日志失败", e);
            throw new ZTBusinessException("添加质量规则日志失败");
        }

        //记录操作记录
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named request properties, such as operator details, fill the operation record;
        // type, content and module are set explicitly below.
        BeanUtils.copyProperties(addRuleInfoReqBO, swapInsertOperLogReqBO);
        //操作类型
        swapInsertOperLogReqBO.setOperType("A");
        //操作内容
        swapInsertOperLogReqBO.setOperContent("新增:[" + addRuleInfoReqBO.getRuleName() + "]规则");
        //操作模块
        swapInsertOperLogReqBO.setOperMode("质量规则模板管理");
        //记录新增操作记录
        this.log(swapInsertOperLogReqBO);

        //响应信息返回
        AddQualityRuleInfoRspBO addQualityRuleInfoRspBO = new AddQualityRuleInfoRspBO();
        addQualityRuleInfoRspBO.setRuleCode(qualityRuleInfoPO.getRuleCode());

        return addQualityRuleInfoRspBO;
    }

    /**
     * Checks run in this order and the first missing field throws; druid's StringUtils.isEmpty
     * treats null and "" as empty, but whitespace passes.
     */
    private void validateParam(AddQualityRuleInfoReqBO reqBO) {
        //向前台返回错误信息
        if (StringUtils.isEmpty(reqBO.getRuleName())) {
            throw new ZTBusinessException("必传参数规则名称【ruleName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleType())) {
            throw new ZTBusinessException("必传参数规则类型【ruleType】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleGroup())) {
            throw new ZTBusinessException("必传参数规则分组【ruleGroup】为空");
        }
        if (StringUtils.isEmpty(reqBO.getRuleStatus())) {
            throw new ZTBusinessException("必传参数规则状态【ruleStatus】为空");
        }
        if(StringUtils.isEmpty(reqBO.getRuleExpressionStr())){
            throw new ZTBusinessException("必传参数规则表达式【ruleExpressionStr】为空");
        }

    }

    /**
     * 生成字母规则编码
     * @param length
     * @return java.lang.String
     */
    private static String getWord(int length) {
        // Each character is drawn uniformly from the 26 capital letters; length 0 returns an empty
        // string.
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
     * 生成数字规则编码
     * @param length
     * @return java.lang.String
     */
    public static String getRandom(int length){
        // Each of the length characters is an independent digit 0 to 9, so leading zeros are kept:
        // length 4 may give "0071", and length 0 gives "".
        String val = "";
        Random random = new Random();
        for(int i = 0; i < length; i++){
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }
    /**
     * 查询系统配置信息
     *
     * @param paraCode 参数编码
     * @param paraType 参数类型
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        // The parameter name is returned only when the dictionary call reports code "0" and
        // includes a parameter object; every other outcome, including a null name, yields "".
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
        return "";
    }
    /**
     * 记录新增操作记录
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Any result code other than "0" counts as failure and becomes a business exception.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            //异常处理
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
