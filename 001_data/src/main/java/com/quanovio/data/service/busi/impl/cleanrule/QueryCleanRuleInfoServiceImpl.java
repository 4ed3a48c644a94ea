/*
 * Looks up one cleaning rule by its unid and builds a response from the rule's fields, dictionary
 * descriptions of its type, status and group, its active index-dimension relations, and the SQL
 * expression for the configured technology type. The request is validated first, and then the rule
 * is read. Only when a rule is found do the relation and expression lookups run, keyed by that
 * rule's ruleCode. DAO failures are logged and rethrown as ZTBusinessException with a fixed
 * message. getSysPara wraps the dictionary service and turns any unsuccessful or missing entry
 * into an empty string.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.IndexDimensionBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoRspBO;
import com.quanovio.data.cleanrule.service.QueryCleanRuleInfoService;
import com.quanovio.data.dao.CleanRuleExpressionMapper;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.RuleIndexRelationDao;
import com.quanovio.data.po.CleanRuleExpressionPO;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.po.RuleIndexRelationPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 数据总线 获取清洗规则信息
 */
@Service(version = "1.0.0", group = "data-governance-service",
        interfaceClass = QueryCleanRuleInfoService.class)
public class QueryCleanRuleInfoServiceImpl implements QueryCleanRuleInfoService {

    private static final Logger log = LoggerFactory.getLogger(QueryCleanRuleInfoServiceImpl.class);

    /**
     * Chooses the expression dialect case-insensitively: "dataworks" gives ODPS and "hdfs" gives
     * HIVE. Any other value leaves the suit-db filter unset on the expression query.
     */
    @Value("${technology.type}")
    private String technologyType;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private RuleIndexRelationDao ruleIndexRelationDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Autowired
    private CleanRuleExpressionMapper cleanRuleExpressionMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryCleanRuleInfoRspBO queryCleanRuleInfo(QueryCleanRuleInfoReqBO queryCleanRuleInfoReqBO)
            throws ZTBusinessException {
        // If no rule matches, this response is returned with no rule BO set.
        QueryCleanRuleInfoRspBO rspBO = new QueryCleanRuleInfoRspBO();

        log.info("入参信息:{}", queryCleanRuleInfoReqBO.toString());

        // A null unid is rejected here, before any database access.
        validateParam(queryCleanRuleInfoReqBO);

        CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
        try {
            // The DAO result replaces the placeholder instance, so the null check below tests what
            // the DAO returned.
            cleanRuleInfoPO = cleanRuleInfoDao.getModelByIdStateNotZero(queryCleanRuleInfoReqBO.getUnid());
        } catch (Exception e) {
            log.error("AddCleanRuleInfoService========>qry查询清洗规则失败", e);
            // The cause is only logged, and the caller receives the fixed message alone.
            throw new ZTBusinessException("查询清洗规则失败");
        }

        CleanRuleInfoBO cleanRuleInfoBO = new CleanRuleInfoBO();
        if (cleanRuleInfoPO != null) {
            // Only properties with matching names and compatible types are copied. The description
            // fields are filled afterwards from the dictionary.
            BeanUtils.copyProperties(cleanRuleInfoPO, cleanRuleInfoBO);
            // Each description costs one dictionary-service call, so one rule needs three calls.
            cleanRuleInfoBO.setRuleTypeDesc(getSysPara(cleanRuleInfoBO.getRuleType(), "RULE_TYPE"));
            cleanRuleInfoBO.setRuleStatusDesc(getSysPara(cleanRuleInfoBO.getRuleStatus(), "RULE_STATUS_TYPE"));
            cleanRuleInfoBO.setRuleGroupDesc(getSysPara(cleanRuleInfoBO.getRuleGroup(), "RULE_GROUP_TYPE"));

            //获取指标维度信息
            RuleIndexRelationPO queryRuleIndexRelationPO = new RuleIndexRelationPO();
            queryRuleIndexRelationPO.setRuleCode(cleanRuleInfoPO.getRuleCode());
            // Only relations with status "1" are returned.
            queryRuleIndexRelationPO.setStatus("1");
            List<RuleIndexRelationPO> ruleIndexRelationPOList;
            try {
                ruleIndexRelationPOList = ruleIndexRelationDao.getList(queryRuleIndexRelationPO);
            } catch (Exception e) {
                log.error("AddCleanRuleInfoService========>qry查询指标维度失败", e);
                throw new ZTBusinessException("查询指标维度失败");
            }
            List<IndexDimensionBO> indexDimensionList = new ArrayList<>();
            // If the list is null or empty, indexDimensionList stays an empty list rather than
            // null.
            if (ruleIndexRelationPOList != null && !CollectionUtils.isEmpty(ruleIndexRelationPOList)) {
                for (RuleIndexRelationPO ruleIndexRelationPO : ruleIndexRelationPOList) {
                    IndexDimensionBO indexDimensionBO = new IndexDimensionBO();
                    BeanUtils.copyProperties(ruleIndexRelationPO, indexDimensionBO);
                    indexDimensionList.add(indexDimensionBO);
                }
            }
            cleanRuleInfoBO.setIndexDimensionList(indexDimensionList);

            //获取指定的SQL表达式（dataworks对应ODPS，hdfs对应HIVE）
            CleanRuleExpressionPO cleanRuleExpressionPO = new CleanRuleExpressionPO();
            cleanRuleExpressionPO.setRuleCode(cleanRuleInfoPO.getRuleCode());
            // An unrecognised technology type still runs the query, only without an
            // ExpressionSuitDb value.
            if ("dataworks".equalsIgnoreCase(technologyType)) {
                cleanRuleExpressionPO.setExpressionSuitDb("ODPS");
            } else if ("hdfs".equalsIgnoreCase(technologyType)) {
                cleanRuleExpressionPO.setExpressionSuitDb("HIVE");
            }
            // Only expressions with status "1" are considered.
            cleanRuleExpressionPO.setExpressionStatus("1");
            CleanRuleExpressionPO cleanRuleExpressionPO1 = cleanRuleExpressionMapper.selectByRuleCode(cleanRuleExpressionPO);
            if (cleanRuleExpressionPO1 != null) {
                // When no expression matches, ruleExpression keeps whatever the property copy gave
                // it.
                cleanRuleInfoBO.setRuleExpression(cleanRuleExpressionPO1.getRuleExpression());
            }
            rspBO.setCleanRuleInfoBO(cleanRuleInfoBO);
        }
        return rspBO;
    }

    /**
     *     校验入参
     * @param reqBO
     */
    private void validateParam(QueryCleanRuleInfoReqBO reqBO) {
        if(null == reqBO.getUnid()){
            throw new ZTBusinessException("必传参数主键【unid】为空");
        }
    }

    /**
     *   通过字典类的bs接口获取数据字典的配置内容
     *   ruleGroup 规则组别
     *   ruleStatus 状态参数
     *   ruleType 清洗规则类型
     */
    private String getSysPara(String paraCode, String paraType) {
        //查询数据字典bs接口
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
        return "";
    }
}
