/*
 * Generates the text of an insert statement for one mapping. The statement creates the target
 * partition, inserts into it, selects the output columns and joins the source tables. The
 * output-column info and the table relations both come from outputColumnRelationMapper.
 * getSelectSql turns each output column into a select item: direct columns become alias.column,
 * custom expressions are copied as they are, and referenced rule expressions are fetched by rule
 * code and version and filled in by paraToValue. The relation with an empty join type is the
 * master: its filter and partition go into WHERE, while every other relation's filter and
 * partition go into its JOIN ... ON clause.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.OutputColumnRelationMapper;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.SourceColumnSelfDefineInfoDao;
import com.quanovio.data.datagovernance.api.datatransfer.QryTransferInfoSqlService;
import com.quanovio.data.datatransfer.bo.ColumnJoinRelationBO;
import com.quanovio.data.datatransfer.bo.ColumnMappingBO;
import com.quanovio.data.datatransfer.bo.QryOutputColumnRelationBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.datatransfer.bo.SourceTableInfoRspBO;
import com.quanovio.data.po.SourceColumnSelfDefineInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleInfoAndExpressionBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTransferInfoSqlService.class)
public class QryTransferInfoSqlServiceImpl implements QryTransferInfoSqlService {

    private static final Logger log = LoggerFactory.getLogger(QryTransferInfoSqlServiceImpl.class);
    /**
     * A value of "dataworks" selects ODPS rule expressions and "hdfs" selects HIVE ones,
     * case-insensitively; any other value sets no dialect on the rule query.
     */
    @Value("${technology.type}")
    private String technologyType;
    @Autowired
    private OutputColumnRelationMapper outputColumnRelationMapper;
    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    @Autowired
    private SourceColumnSelfDefineInfoDao sourceColumnSelfDefineInfoDao;

    /**
     * Appends the parts in fixed order: header, partition DDL, insert and select list, FROM with
     * the master table, the joins, an optional WHERE and a closing semicolon. The master table is
     * added only after the loop, because joins may come before it in the mapper's result.
     */
    @Override
    public String qryTransferInfoSql(QryTransferInfoReqBO qryTransferInfoReqBO) throws ZTBusinessException {
        // 抽取SQL的条件拼接 :
        //      主表的分区条件追加到 where 条件中
        //      从表/维表的筛选条件及分区条件追加到 join 的关联条件中
        StringBuffer sqlStr = new StringBuffer();       // sql
        QryOutputColumnRelationBO outputColumn = outputColumnRelationMapper.getOutputColumnRelationByMappingCode(qryTransferInfoReqBO.getMappingCode());    //最后一步输出字段信息
        List<SourceTableInfoRspBO> columnJoinRelationList = outputColumnRelationMapper.getColumnJoinRelationByMappingCode(qryTransferInfoReqBO.getMappingCode());

        // Starts the output with an SQL line-comment header.
        sqlStr.append("---0-\u521b\u5efa\u5206\u533a\n");
        // The ${bdp.system.bizdate} text is emitted literally as a placeholder; no value is
        // substituted here.
        sqlStr.append("alter table " + outputColumn.getTargetTableName() + " add if not exists partition(dt='${bdp.system.bizdate}');\n\n");
        sqlStr.append("insert into table " + outputColumn.getTargetTableName() + " partition (dt=${bdp.system.bizdate})\n");
        sqlStr.append("select \n");
        // Each select item ends with a newline, and items after the first are preceded by a comma.
        sqlStr.append(getSelectSql(outputColumn));
        sqlStr.append("from\n");

        // Stays null until a relation with an empty join type is seen; if several qualify, the
        // last one overwrites the earlier ones.
        String masterTable = null;
        String masterTableWhere = null;
        StringBuffer joinTable = new StringBuffer();
        // 处理 表关系 & whereInfo & JOIN
        for (SourceTableInfoRspBO sourceTableInfoRspBO : columnJoinRelationList) {
            // 关联类型为空,证明是主表
            if (StringUtils.isEmpty(sourceTableInfoRspBO.getJoinType())) {
                masterTable = sourceTableInfoRspBO.getSourceTableName() + " AS " + sourceTableInfoRspBO.getSourceTableAlias() + " \n";
                // Example: where "a.x>1" and partition "a.dt='1'" give "a.x>1\n and a.dt='1'\n";
                // with an empty where, only the partition text remains.
                masterTableWhere = StringUtils.isNotEmpty(sourceTableInfoRspBO.getWhereInfo())
                        ? sourceTableInfoRspBO.getWhereInfo() + "\n" : "";
                // 如果有分区字段, where的条件后面追加分区字段的过滤条件
                if (StringUtils.isNotEmpty(sourceTableInfoRspBO.getPartitionColumn())) {
                    if (StringUtils.isNotEmpty(masterTableWhere)) {
                        masterTableWhere = masterTableWhere + " and ";
                    }
                    masterTableWhere = masterTableWhere + (sourceTableInfoRspBO.getPartitionColumn() + "\n");
                }
                continue;
            }

            // 拼接join关联关系的表
            joinTable.append(sourceTableInfoRspBO.getJoinType() + " " + sourceTableInfoRspBO.getSourceTableName() + " AS " + sourceTableInfoRspBO.getSourceTableAlias());
            joinTable.append(" on ");

            // The flag puts "and" only between pairs, never before the first one.
            boolean onAndFlag = false;
            for (ColumnJoinRelationBO columnJoinRelationBO : sourceTableInfoRspBO.getColumnJoinRelationBOList()) {
                if (onAndFlag) {
                    joinTable.append(" and ");
                }
                joinTable.append(sourceTableInfoRspBO.getMasterTableAlias() + "." + columnJoinRelationBO.getSourceColumnName()
                        + " = " + sourceTableInfoRspBO.getSourceTableAlias() + "." + columnJoinRelationBO.getSmallColumnName());
                onAndFlag = true;
            }

            // The filter and partition are put in ON rather than WHERE, so in an outer join they
            // limit the joined rows instead of removing master rows.
            if (StringUtils.isNotEmpty(sourceTableInfoRspBO.getWhereInfo())) {
                joinTable.append(" and " + sourceTableInfoRspBO.getWhereInfo() + "\n");
            }

            if (StringUtils.isNotEmpty(sourceTableInfoRspBO.getPartitionColumn())) {
                joinTable.append(" and " + sourceTableInfoRspBO.getPartitionColumn() + "\n");
            }
            joinTable.append(" \n");
        }

        // Checked after the loop because the master can be at any position in the relation list.
        if (null == masterTable) {
            throw new ZTBusinessException("转换规则缺少主表");
        }
        sqlStr.append(masterTable);
        sqlStr.append(joinTable);

        // Trim stops a whitespace-only condition from producing an empty WHERE.
        if (StringUtils.isNotEmpty(StringUtils.trim(masterTableWhere))) {
            sqlStr.append(" where " + masterTableWhere + "\n");
        }
        sqlStr.append(";");
        return sqlStr.toString();
    }
    /**
     * Builds a comma-separated select list from the output columns in their given order. Codes
     * that are null or 0 mean a direct mapping and produce alias.column. Otherwise the self-define
     * row decides the item: type "2" copies its content as the expression, and type "1" treats the
     * content as a rule code.
     */
    public String getSelectSql(QryOutputColumnRelationBO columnMappingBOList) throws ZTBusinessException {
        StringBuffer selectSql = new StringBuffer();
        for (ColumnMappingBO columnMappingBO : columnMappingBOList.getColumnMappingBOList()) {
            if (StringUtils.isNotEmpty(selectSql)) {
                selectSql.append(",");
            }

            // 映射类型为非直接映射 则查询自定义编码相关信息
            if (null != columnMappingBO.getSourceTransCode() && 0 != columnMappingBO.getSourceTransCode()) {
                // 自定类自定义转换规则
                SourceColumnSelfDefineInfoPO sourceColumnSelfDefineInfoPO = sourceColumnSelfDefineInfoDao.selectByPrimaryKey(columnMappingBO.getSourceTransCode());
                // A custom expression is appended as is, with no parameter substitution.
                if ("2".equals(sourceColumnSelfDefineInfoPO.getSelfDefineType())) {           // 2: 自定义表达式
                    selectSql.append(sourceColumnSelfDefineInfoPO.getSelfDefineContent() + "\n");
                } else if ("1".equals(sourceColumnSelfDefineInfoPO.getSelfDefineType())) {    // 1: 引用规则表达式
                    // 获取规则信息
                    RuleInfoAndExpressionBO ruleInfoAndExpressionBO = new RuleInfoAndExpressionBO();
                    // For referenced rules, the self-define content holds the rule code and the
                    // rule version comes from the same row.
                    ruleInfoAndExpressionBO.setRuleCode(sourceColumnSelfDefineInfoPO.getSelfDefineContent());               // 规则编码
                    ruleInfoAndExpressionBO.setRuleVersion(sourceColumnSelfDefineInfoPO.getRuleInfoVersion());               // 规则版本号
                    // 根据配置的技术类型 选择表达式适用的数据库
                    if ("dataworks".equalsIgnoreCase(technologyType)) {
                        ruleInfoAndExpressionBO.setExpressionSuitDb("ODPS");   // 获取odps版本的表达式
                    } else if ("hdfs".equalsIgnoreCase(technologyType)){
                        ruleInfoAndExpressionBO.setExpressionSuitDb("HIVE");   // 获取hive版本的表达式
                    }
                    // The fetched rule expression still contains parameter codes; paraToValue
                    // replaces them with the values from paraJson.
                    RuleInfoAndExpressionBO qryRuleInfoAndExpressionBO = qualityRuleInfoDao.getByRuleCodeAndVersion(ruleInfoAndExpressionBO);
                    selectSql.append(paraToValue(sourceColumnSelfDefineInfoPO.getParaJson(), qryRuleInfoAndExpressionBO.getRuleExpression()) + "\n");
                }
            }else{
                selectSql.append(columnMappingBO.getSourceTableAlias() + "." + columnMappingBO.getSourceColumnName() +"\n");
            }

        }
        return selectSql.toString();
    }

    /**
     * Replaces every occurrence of each JSON key in the expression with that key's value text,
     * after removing quotes and square brackets from it. Example: paraJson {"$col":["a.amt"]}
     * gives the value text ["a.amt"], which is stripped to a.amt, so "nvl($col,0)" becomes
     * "nvl(a.amt,0)". A blank paraJson returns the expression unchanged.
     */
    public static String paraToValue(String paraJson, String ruleExpression) {
        if (StringUtils.isNotBlank(paraJson)) {
            JSONObject paraJsonMap = JSONObject.parseObject(paraJson);
            for (String paraCode : paraJsonMap.keySet()) {
                ruleExpression = ruleExpression.replace(paraCode, paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", ""));
            }
        }
        return ruleExpression;
    }
}
