/*
 * Builds the quality-rule configuration view for a task at table level and column level. Template
 * rules are loaded for the task big type and rule type, and the rules already configured on the
 * task come from the relation DAO. At each level the templates are split into configured and
 * not-configured lists. Every rule's expression parameters are rewritten by paraJsonChange from
 * the caller's column JSON. validateParam must run first, because that JSON is parsed later
 * without a null or empty check.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import com.quanovio.data.cleanrule.bo.SourceColumnInfoBO;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.CopyRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.data.quality.service.QueryCleanQualityRuleListService;
import com.quanovio.data.quality.service.QueryRuleConfigInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryCleanQualityRuleListService.class
)
public class QueryCleanQualityRuleListServiceImpl implements QueryCleanQualityRuleListService {
    private static final Logger log = LoggerFactory.getLogger(QueryCleanQualityRuleListServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(QueryCleanQualityRuleListServiceImpl.class);

    @Autowired
    private QueryRuleConfigInfoService queryRuleConfigInfoService;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Override
    public QueryRuleConfigInfoRspBO queryCleanQualityRuleList(CopyRuleConfigInfoReqBO reqBO) throws ZTBusinessException {
        // Logs the whole request through its toString before validation.
        logger.info("入参信息:{}", reqBO.toString());
        QueryRuleConfigInfoRspBO rspBO = new QueryRuleConfigInfoRspBO();

        //参数校验
        validateParam(reqBO);

        /**
         * 1.查询质量规则模板
         * 2.查询该任务下已配置的规则
         * 3.组装已配置和未配置的规则
         */
        QualityRuleInfoPO qualityRuleReq = new QualityRuleInfoPO();
        //设置查询上下线的规则
        qualityRuleReq.setTaskBigType(reqBO.getTaskBigType());
        qualityRuleReq.setRuleStatusStr("2,3");
        // A list stays null when the rule type excludes its level, and queryNoConfRule treats null
        // as "no templates".
        List<QualityRuleInfoPO> qualityColumnRuleInfoPOList = null, qualityTableRuleInfoPOList = null;
        try {
            // An empty rule type loads both levels, "1" loads only the table level and "2" only
            // the column level. Any other value loads neither, which leaves both lists null.
            if (StringUtils.isEmpty(reqBO.getRuleType()) || "1".equalsIgnoreCase(reqBO.getRuleType())) {
                // One request object serves both queries, so each rule type must be set just
                // before its own getList call; the second call overwrites the first value.
                qualityRuleReq.setRuleType("1");
                qualityTableRuleInfoPOList = qualityRuleInfoDao.getList(qualityRuleReq);
            }
            if (StringUtils.isEmpty(reqBO.getRuleType()) || "2".equalsIgnoreCase(reqBO.getRuleType())) {
                qualityRuleReq.setRuleType("2");
                qualityColumnRuleInfoPOList = qualityRuleInfoDao.getList(qualityRuleReq);
            }
        } catch (Exception e) {
            logger.error("AddCleanRuleInfoService========>qry查询质量规则模板列表失败", e);
            throw new ZTBusinessException("查询质量规则模板列表失败");
        }

        List<QueryQualityRuleConfBO> confedTableRuleList;
        List<ColumnConfRuleInfoBO> confedColumnRuleList;
        try {
            // Both configured lists are read by task code, although validateParam requires a task
            // code only when the big type is "30".
            confedTableRuleList = ruleConfRelationDao.getConfedTableRuleByTaskCode(reqBO.getTaskCode());
            confedColumnRuleList = this.ruleConfRelationDao.getConfedColumnRuleByTaskCode(reqBO.getTaskCode());
        } catch (Exception e) {
            throw new ZTBusinessException("查询已配置质量规则列表失败！");
        }

        //设置表规则脚本参数
        confedTableRuleList.stream().forEach(po -> po.setExpressionParam(paraJsonChange(po, reqBO.getColumnBOList())));
        // The configured table rules are stored after their expression parameters have been
        // rewritten in place.
        rspBO.setConfedTableRule(confedTableRuleList);
        // The not-configured table rules are the templates whose rule code matches no configured
        // rule, ignoring case.
        rspBO.setNoConfTableRule(queryNoConfRule(rspBO.getConfedTableRule(), qualityTableRuleInfoPOList, reqBO.getColumnBOList()));

        //设置字段规则
        List<ColumnConfRuleInfoBO> columnBOList = new ArrayList<>();

        // Each column supplied by the caller yields exactly one response entry, whether or not
        // rules are configured for it.
        List<SourceColumnInfoBO> sourceColumnInfoBO = JSON.parseArray(reqBO.getColumnBOList(), SourceColumnInfoBO.class);
        for (SourceColumnInfoBO targetColumnInfoPO : sourceColumnInfoBO) {

            ColumnConfRuleInfoBO columnConfRuleInfoBO = new ColumnConfRuleInfoBO();
            BeanUtils.copyProperties(targetColumnInfoPO, columnConfRuleInfoBO);
            // The flag defaults to false and becomes true only when a configured column has the
            // same name, ignoring case.
            columnConfRuleInfoBO.setIsConfFlag(false);
            // The loop has no break, so if two configured entries share a column name, the later
            // one sets the rule list, source name and count.
            for (ColumnConfRuleInfoBO columnInfoPO : confedColumnRuleList) {
                if (columnInfoPO.getColumnName().equalsIgnoreCase(targetColumnInfoPO.getColumnName())) {
                    //设置该字段已配置的规则
                    columnInfoPO.getConfedColumnRule().stream().forEach(po -> po.setExpressionParam(paraJsonChange(po, reqBO.getColumnBOList())));
                    columnConfRuleInfoBO.setConfedColumnRule(columnInfoPO.getConfedColumnRule());
                    columnConfRuleInfoBO.setSourceColumnName(columnInfoPO.getColumnName());
                    // The count is the size of the configured list just attached, for example 3
                    // bound rules give a count of 3.
                    columnConfRuleInfoBO.setRuleCount(columnConfRuleInfoBO.getConfedColumnRule().size());
                    columnConfRuleInfoBO.setIsConfFlag(true);
                }
            }
            // An unmatched column keeps whatever configured list the property copy left. If that
            // list is empty or null, every column template is returned as not configured.
            columnConfRuleInfoBO.setNoConfColumnRule(queryNoConfRule(columnConfRuleInfoBO.getConfedColumnRule(), qualityColumnRuleInfoPOList, reqBO.getColumnBOList()));
            columnBOList.add(columnConfRuleInfoBO);
        }
        rspBO.setColumnBOList(columnBOList);

        return rspBO;
    }

    /**
     * Rejects the request before any DAO call with a business exception that names the missing
     * parameter.
     */
    private void validateParam(CopyRuleConfigInfoReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getTaskBigType())) {
            throw new ZTBusinessException("必传参数任务类型【taskBigType】为空");
        }
        // Big type "10" requires a table code and "30" a task code; any other non-empty big type
        // needs neither.
        if ("10".equalsIgnoreCase(reqBO.getTaskBigType()) && null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
        if ("30".equalsIgnoreCase(reqBO.getTaskBigType()) && null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参数任务编码【taskCode】为空");
        }
        // The column JSON is mandatory because the main method parses it and iterates over the
        // result directly.
        if (StringUtils.isEmpty(reqBO.getColumnBOList())) {
            throw new ZTBusinessException("必传参数字段信息【columnBOList】为空");
        }
    }

    /**
     * 查询所有已配置的清洗规则
     */
    private List<QueryQualityRuleConfBO> queryRuleRelation(Long tableCode, Long ColumnCode, List<QualityRuleInfoPO> ruleInfo, String columnBOList) {
        // Loads the clean-rule relations for one table and column. For each relation it collects
        // every template whose rule name matches, ignoring case, copying the template and filling
        // its expression parameters. Several templates with the same name each yield an entry.
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        cleanruleRelationPO.setColumnCode(ColumnCode);
        cleanruleRelationPO.setTableCode(tableCode);
        List<CleanruleRelationPO> cleanruleRelationPOList;
        try {
            cleanruleRelationPOList = this.cleanruleRelationDao.getList(cleanruleRelationPO);
        } catch (Exception e) {
            logger.error("QueryCleanConfigInfoService========>qry查询字段绑定清洗规则失败", e);
            throw new ZTBusinessException("查询字段绑定清洗规则失败");
        }
        List<QueryQualityRuleConfBO> confedRule = new ArrayList<>();
        logger.info(cleanruleRelationPOList.size() + ":1");
        for (CleanruleRelationPO cleanruleRelationBO : cleanruleRelationPOList) {
            logger.info(ruleInfo.size() + ":2");
            if (CollectionUtils.isEmpty(ruleInfo)) {
                continue;
            }
            for (QualityRuleInfoPO qualityRuleInfoBO : ruleInfo) {
                logger.info(cleanruleRelationBO.getRuleName() + "-------" + qualityRuleInfoBO.getRuleName());
                if (cleanruleRelationBO.getRuleName().equalsIgnoreCase(qualityRuleInfoBO.getRuleName())) {
                    logger.info(cleanruleRelationBO.getRuleName());
                    QueryQualityRuleConfBO queryQualityRuleConfBO = new QueryQualityRuleConfBO();
                    BeanUtils.copyProperties(qualityRuleInfoBO, queryQualityRuleConfBO);
                    queryQualityRuleConfBO.setExpressionParam(paraJsonChange(queryQualityRuleConfBO, columnBOList));
                    confedRule.add(queryQualityRuleConfBO);
                }
            }
        }
        return confedRule;
    }

    /**
     * Builds a map from column name to description, using the name when the description is empty.
     * For example, [{columnName:"age"},{columnName:"name",columnDesc:"姓名"}] gives
     * {"age":"age","name":"姓名"}. That map is then applied to the rule's expression parameters.
     */
    private String paraJsonChange(QueryQualityRuleConfBO confRuleBO, String columnBOList) {
        List<SourceColumnInfoBO> columnInfoPOList = null;
        if (!StringUtils.isEmpty(columnBOList)) {
            columnInfoPOList = JSON.parseArray(columnBOList, SourceColumnInfoBO.class);
        }
        String expressionParam = "";
        JSONObject jsonColumn = new JSONObject();
        if (!CollectionUtils.isEmpty(columnInfoPOList)) {
            for (int i = 0; i < columnInfoPOList.size(); i++) {
                String key = "column" + i;
                // Columns with duplicate names collapse into one key, and the later column's label
                // wins.
                jsonColumn.put(columnInfoPOList.get(i).getColumnName(), StringUtils.isEmpty(columnInfoPOList.get(i).getColumnDesc()) ? columnInfoPOList.get(i).getColumnName() : columnInfoPOList.get(i).getColumnDesc());
            }
        }

        // Without expression parameters the method returns an empty string, which callers store as
        // the new value.
        if (!StringUtils.isEmpty(confRuleBO.getExpressionParam())) {
            try {
                //规则脚本中的参数
                JSONObject object = JSON.parseObject(confRuleBO.getExpressionParam());
                //规则脚本中的参数对应的字段名称或要被替换的数据表信息
                JSONObject objectParaJson = JSON.parseObject(confRuleBO.getParaJson());
                //遍历规则脚本参数，并根据传入的字段或数据表信息进行赋值
                for (String objectKey : object.keySet()) {
                    // Each parameter object receives "value" from the same key in paraJson; a key
                    // absent from paraJson puts null. When paraJson is null, values are left
                    // untouched.
                    if (null != objectParaJson)object.getJSONObject(objectKey).put("value", objectParaJson.get(objectKey));
                    //根据传入的参数信息组装一份新的字段信息列表
                    if ("typeDataColumnNameJson".equalsIgnoreCase(object.getJSONObject(objectKey).getString("typeData"))) {
                        // A parameter whose typeData is "typeDataColumnNameJson", ignoring case,
                        // has typeData replaced by a separate copy of the column map, so
                        // parameters do not share one map instance.
                        JSONObject jsonColumnNew = (JSONObject) jsonColumn.clone();
                        object.getJSONObject(objectKey).replace("typeData", jsonColumnNew);
                    }
                }
                expressionParam = JSON.toJSONString(object);
            } catch (Exception e) {
                // Any exception while parsing or rewriting the JSON becomes a business exception
                // naming the rule.
                logger.error("========>Json转换失败", e);
                throw new ZTBusinessException("Json转换失败" + confRuleBO.getRuleName());
            }
        }
        return expressionParam;
    }

    /**
     * Returns the templates not yet configured, for example templates A, B and C with B configured
     * give A and C. Each returned entry is a copy whose expression parameters have been filled
     * from the column JSON.
     */
    private List<QueryQualityRuleConfBO> queryNoConfRule(List<QueryQualityRuleConfBO> confedRuleInfo, List<QualityRuleInfoPO> allRuleInfo, String columnBOList) {
        List<QueryQualityRuleConfBO> noConfRule = new ArrayList<>();
        // 未按该规则类型查询模板时没有可用规则
        if (CollectionUtils.isEmpty(allRuleInfo)) {
            return noConfRule;
        }
        for (QualityRuleInfoPO qualityRuleInfoPO : allRuleInfo) {
            // The configured list is scanned once per template and matched by rule code, ignoring
            // case; a count of one or more means the template is already configured.
            if (!CollectionUtils.isEmpty(confedRuleInfo) && confedRuleInfo.stream().filter(po -> po.getRuleCode().equalsIgnoreCase(qualityRuleInfoPO.getRuleCode())).count() >= 1) {
                continue;
            }
            QueryQualityRuleConfBO queryQualityRuleConfBO = new QueryQualityRuleConfBO();
            BeanUtils.copyProperties(qualityRuleInfoPO, queryQualityRuleConfBO);
            queryQualityRuleConfBO.setExpressionParam(paraJsonChange(queryQualityRuleConfBO, columnBOList));
            noConfRule.add(queryQualityRuleConfBO);
        }
        return noConfRule;
    }

}
