/*
 * Builds, as plain text, an SQL script that refills the "_dr" table of a staging table for the
 * current business date with the rows that break data rules. drStr checks the table name, chooses
 * a timestamp expression for HIVE or the default dialect, then drops and re-adds the date
 * partition. It then appends insert blocks in order: one for values with no matching standard
 * code, one per distinct column rule code (conditions built by getRuleCodeStr), and one per
 * table-level clean rule. paraToValue fills parameter placeholders in rule expressions, and
 * getColumn builds the column lists used in the HIVE duplicate check. Order matters because the
 * duplicate-key blocks skip rows that earlier blocks already wrote to the _dr partition.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.DrRuleInfoBO;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.RuleColumnStrBO;
import com.quanovio.data.dataworks.bo.StandardColumnStrBO;
import com.quanovio.data.dataworks.service.GoveGetDrQualityStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as a Dubbo service with version 1.0.0 and group data-governance-service, under the
 * GoveGetDrQualityStringService interface.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetDrQualityStringService.class)
public class GoveGetDrQualityStringServiceImpl implements GoveGetDrQualityStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetDrQualityStringServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(GoveGetDrQualityStringServiceImpl.class);

    /**
     * Returns the whole script as one string and runs none of it. ${bdp.system.bizdate} stays as
     * literal text inside every statement.
     */
    @Override
    public String drStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        // The table name is passed to GoveGetSumStringServiceImpl.checkTableName before it is put
        // into any statement text.
        GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        StringBuffer odpsSql = new StringBuffer();
        String stgTableAd = importFileReqBO.getTableName();
        // Both choices produce a 14-digit yyyyMMddHHmmss text: to_char/getdate by default,
        // from_unixtime/unix_timestamp when suitDb is HIVE in any letter case.
        String etlTime= "to_char(getdate(),'yyyymmddhhmiss')";
        if("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())){
            etlTime="from_unixtime(unix_timestamp(),'yyyyMMddHHmmss')";
        }

        //表后缀
        String fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType());
        // The suffix lookup key is taskBigType + "_" + taskSubType. If the map gives "x" for key
        // "A_B", the target becomes <table>_x_dr; if there is no entry or it is empty, the target
        // is <table>_dr.
        if (!StringUtils.isEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }
        //脚本头部
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:datauser\n");
        // new Date() is printed with its toString form, so the header text changes on every call.
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--通过脏数据规则过虑出脏数据明细\n");
        odpsSql.append("--********************************************************************--\n");

        // The partition is dropped and then re-created, so running the script again for the same
        // bizdate replaces the earlier dirty rows; the later "insert into" statements would
        // otherwise add to them.
        odpsSql.append("---0-删除分区\n");
        odpsSql.append("alter table " + importFileReqBO.getTableName() + fc + "_dr" + " drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        odpsSql.append("---0-创建分区\n");
        odpsSql.append("alter table " + importFileReqBO.getTableName() + fc + "_dr" + " add if not exists partition(dt='${bdp.system.bizdate}');\n\n");

        //字段标准码过滤
        StandardColumnStrBO standardColumnStrBO = new StandardColumnStrBO();
        // Fills standardColumnStrBO with the select, join, where and memo fragments for columns
        // checked against standard codes.
        DataworksUtil.columnToBzParaCode(importFileReqBO, standardColumnStrBO);

        // The standard-code block is written only when all three fragments are non-blank; if any
        // one is blank, the whole block is left out.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(standardColumnStrBO.getNoBzselectStr())
                && org.apache.commons.lang3.StringUtils.isNotBlank(standardColumnStrBO.getJoinStr()) &&
                org.apache.commons.lang3.StringUtils.isNotBlank(standardColumnStrBO.getNoBzWhereStr())) {
            odpsSql.append("---1-无法匹配标准码值的明细\n");
            //-- --无标准码错误数据明细 --1-无法匹配标准码值
            odpsSql.append("insert into  table " + importFileReqBO.getTableName() + fc + "_dr" + " partition (dt=${bdp.system.bizdate})\n");
            odpsSql.append("SELECT ");
            odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
            odpsSql.append(",  'G0101' as step_no \n");
            odpsSql.append(",  '无法匹配标准码值' as step_name \n");
            odpsSql.append(",  '" + standardColumnStrBO.getMemoStr() + "' as etl_process \n");
            odpsSql.append(",  "+etlTime+" as etl_time--'ETL处理时间' \n");
            // The inner query adds the standard-code columns to every staging row of the date
            // through the join, and the outer where keeps only the rows that fail to match.
            odpsSql.append(" from ( \n");
            odpsSql.append("select aa.*, \n");
            odpsSql.append(standardColumnStrBO.getNoBzselectStr());
            odpsSql.append("from " + stgTableAd + " aa  \n");
            odpsSql.append(standardColumnStrBO.getJoinStr());
            odpsSql.append("where aa.dt = ${bdp.system.bizdate} \n");
            odpsSql.append(") where  " + standardColumnStrBO.getNoBzWhereStr() + "\n");
            odpsSql.append(";\n");
        }

        // -- --获取所有脏数据编码
        CleanRuleInfoBO CleanRuleInfoBO1 = new CleanRuleInfoBO();
        CleanRuleInfoBO1.getRuleCode();
        // Yields one entry per distinct rule code, or per rule code and column for HIVE subquery
        // rules, and each entry becomes one insert block below.
        List<DrRuleInfoBO> ListRuleCode = getRuleCodeList(importFileReqBO.getColumnBo(),importFileReqBO.getSuitDb());
        logger.info("ListRuleCode=" + ListRuleCode);
        for (DrRuleInfoBO ruleCode1 : ListRuleCode) {
            RuleColumnStrBO ruleColumnStrBO = new RuleColumnStrBO();
            logger.error("ruleCode=" + ruleCode1.getRuleCode());
            odpsSql.append("  \n\n");
            // Must run before getRuleName is read on the next line, because it fills
            // ruleColumnStrBO from the matching column rules.
            getRuleCodeStr(importFileReqBO, ruleCode1, ruleColumnStrBO);
            odpsSql.append("--规则：" + ruleColumnStrBO.getRuleName() + " ； \n");
            odpsSql.append("insert into table " + importFileReqBO.getTableName() + fc + "_dr" + " partition (dt=${bdp.system.bizdate}) \n");
            odpsSql.append(" SELECT ");
            odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
            odpsSql.append(",'" + ruleCode1.getRuleCode() + "' as step_no \n");
            odpsSql.append(",'" + ruleColumnStrBO.getRuleName() + "；字段(" + ruleColumnStrBO.getMemoStrTotal() + ")' as step_name \n");
            // Unlike the other columns, memoStr is put in as an SQL expression, not a quoted
            // literal, so it is worked out for each row.
            odpsSql.append("," + ruleColumnStrBO.getMemoStr() + " as etl_process\n");//处理描述
            odpsSql.append("," + etlTime+ " as etl_time--'ETL处理时间'\n");//ETL处理时间
            odpsSql.append(" from " + stgTableAd + " \n");
            odpsSql.append("  where dt = ${bdp.system.bizdate} \n");
            // If no matching rule had an expression, no extra filter is added and the insert takes
            // every row of the date partition.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(ruleColumnStrBO.getRuleWhereStr())) {
                odpsSql.append("and (");
                odpsSql.append(ruleColumnStrBO.getRuleWhereStr());
                odpsSql.append(")");
            }
            odpsSql.append(";\n");
        }
        //获取所有表级清洗规则的错误数据
        if (null != importFileReqBO.getTableCleanRuleInfoBO()) {
            for (CleanRuleInfoBO CleanRuleInfoBO : importFileReqBO.getTableCleanRuleInfoBO()) {
                String columnList = "";
                // Column list for etl_process comes from the "&2" parameter with quotes and
                // brackets removed. For example ["id","name"] becomes id,name.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(CleanRuleInfoBO.getParaJson())) {
                    JSONObject paraJsonMap = JSONObject.parseObject(CleanRuleInfoBO.getParaJson());
                    columnList = paraJsonMap.getString("&" + 2).replace("\"", "").replace("[", "").replace("]", "");
                }
                //序号替换成参数值
                String ruleExpression = paraToValue(CleanRuleInfoBO, CleanRuleInfoBO.getRuleExpression(),importFileReqBO);
                // CE0101 keeps one row for each duplicate key. The substituted expression must
                // supply the start of a select list whose last item is aliased rn, and only rows
                // with rn > 1 are written, so the first row of each group stays out of _dr.
                if ("CE0101".equalsIgnoreCase(CleanRuleInfoBO.getRuleCode())) {
                    //--主键重复(保留其一)

                    odpsSql.append("\n ");
                    odpsSql.append("--主键重复(保留其一)\n");
                    odpsSql.append("insert into  table " + importFileReqBO.getTableName() + fc + "_dr" + " partition (dt=${bdp.system.bizdate})\n");
                    odpsSql.append("SELECT \n");
                    odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append(",'" + CleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                    odpsSql.append(",'" + CleanRuleInfoBO.getRuleName() + "' as step_name \n");
                    odpsSql.append(",'" + columnList + "' as etl_process\n");
                    odpsSql.append("," + etlTime + " as etl_time--'ETL处理时间'\n");
                    odpsSql.append(" from (select ee.* from (" + ruleExpression + " as rn \n");
                    odpsSql.append("                             from ( select \n");
                    odpsSql.append("                                   " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append("                                   from " + stgTableAd + " AS a where dt=${bdp.system.bizdate} \n");
                    // HIVE uses NOT EXISTS, comparing all columns joined into one '~_~'-separated
                    // text; other dialects use EXCEPT. Either way, staging rows already written to
                    // today's _dr partition by earlier blocks are left out of the duplicate check.
                    if("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())){
                        odpsSql.append(" and  not exists \n");
                        odpsSql.append("(select\n");
                        odpsSql.append("1\n");
                        odpsSql.append("FROM\n");
                        odpsSql.append(importFileReqBO.getTableName() + fc + "_dr" + " AS b\n");
                        odpsSql.append(" where b.dt=${bdp.system.bizdate}");
                        // The "cast" option turns non-string columns into strings so that
                        // concat_ws gets only string arguments, for both the alias b and the alias
                        // a.
                        odpsSql.append(" and concat_ws('~_~',"+getColumn(importFileReqBO.getColumnBo(),"b","cast"));
                        odpsSql.append(") = concat_ws('~_~',"+getColumn(importFileReqBO.getColumnBo(),"a","cast"));
                        odpsSql.append("))\n");
                    }else {
                        odpsSql.append("                                    EXCEPT \n");
                        odpsSql.append("                                    select \n");
                        odpsSql.append("                                   " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                        odpsSql.append("                                    from " + importFileReqBO.getTableName() + fc + "_dr" + " where dt=${bdp.system.bizdate} \n");
                    }
                    odpsSql.append("                                  ) t ) ee\n");
                    odpsSql.append("where ee.rn > 1) aa\n");
                    odpsSql.append(";\n");
                    odpsSql.append("\n");//加点空行分开条理清晰
                    continue;
                }
                // CE0102 and OE0102 keep none of a duplicate group. Every staging row whose key
                // value occurs more than once among rows not yet in _dr is written.
                if ("CE0102".equalsIgnoreCase(CleanRuleInfoBO.getRuleCode()) || "OE0102".equalsIgnoreCase(CleanRuleInfoBO.getRuleCode())) {
                    //--主键重复(不保留)
                    odpsSql.append("\n");
                    odpsSql.append("--主键重复(不保留)\n");
                    odpsSql.append("insert into  table " + importFileReqBO.getTableName() + fc + "_dr" + " partition (dt=${bdp.system.bizdate})\n");
                    odpsSql.append(" SELECT \n");
                    odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append(" ,'" + CleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                    odpsSql.append(" ,'" + CleanRuleInfoBO.getRuleName() + "' as step_name \n");
                    odpsSql.append(" ,'" + columnList + "' as etl_process\n");
                    odpsSql.append(" ," + etlTime + " as etl_time--'ETL处理时间'\n");
                    odpsSql.append(" from " + stgTableAd + " where dt=${bdp.system.bizdate}\n");
                    // ruleExpression is used both as the key expression on the left of IN and as
                    // the group-by key of the subquery, so it must be a column list or expression
                    // that is valid in both places.
                    odpsSql.append(" and " + ruleExpression + " in \n");
                    odpsSql.append("                   (select " + ruleExpression + "\n");
                    odpsSql.append("                    from ( select \n");
                    odpsSql.append("           " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append("                            from " + stgTableAd + " AS a where dt=${bdp.system.bizdate}\n");
                    if("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())){
                        odpsSql.append(" and  not exists \n");
                        odpsSql.append("(select\n");
                        odpsSql.append("1\n");
                        odpsSql.append("FROM\n");
                        odpsSql.append(importFileReqBO.getTableName() + fc + "_dr" + " AS b\n");
                        odpsSql.append(" where b.dt=${bdp.system.bizdate}");
                        odpsSql.append(" and concat_ws('~_~',"+getColumn(importFileReqBO.getColumnBo(),"b","cast"));
                        odpsSql.append(") = concat_ws('~_~',"+getColumn(importFileReqBO.getColumnBo(),"a","cast"));
                        odpsSql.append("))\n");
                    }else {
                        odpsSql.append("                            EXCEPT \n");
                        odpsSql.append("                            select \n");
                        odpsSql.append("           " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                        odpsSql.append("                            from " + importFileReqBO.getTableName() + fc + "_dr" + " where dt=${bdp.system.bizdate} \n");
                    }
                    odpsSql.append("                        ) a\n");
                    // HAVING count(*) > 1 keeps only the key values that occur at least twice, for
                    // example a key seen three times puts all three rows in _dr.
                    odpsSql.append("group by " + ruleExpression + " HAVING count(*) >1\n");
                    odpsSql.append(") ;\n");
                    odpsSql.append("\n");//加点空行分开条理清晰
                    odpsSql.append("\n");//加点空行分开条理清晰
                    continue;

                }
                // Any other table rule is used directly as a row filter: the substituted
                // expression is appended after "and" and must be a boolean condition.
                odpsSql.append("\n");
                odpsSql.append("--" + CleanRuleInfoBO.getRuleName() + "\n");
                odpsSql.append("insert into  table " + importFileReqBO.getTableName() + fc + "_dr" + " partition (dt=${bdp.system.bizdate})\n");
                odpsSql.append("  SELECT \n");
                odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                odpsSql.append("  ,'" + CleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                odpsSql.append("  ,'" + CleanRuleInfoBO.getRuleName() + "' as step_name \n");
                odpsSql.append("  ,'" + columnList + "' as etl_process\n");
                odpsSql.append("  ," + etlTime+ " as etl_time--'ETL处理时间'\n");
                odpsSql.append(" from " + stgTableAd + " where dt=${bdp.system.bizdate}\n");
                odpsSql.append(" and " + ruleExpression + "  \n");
                odpsSql.append(";\n");
                odpsSql.append("\n");//加点空行分开条理清晰


            }
        }

        return odpsSql.toString();
    }

    /**
     * Scans every column's clean rules for the rule code, ignoring case. When ruleCode carries a
     * column name, only that column counts. It fills the rule name (the last match wins), the
     * per-row etl_process expression, the comma-joined column names and the combined where
     * condition.
     */
    public static void getRuleCodeStr(CreateImportFileReqBO importFileReqBO, DrRuleInfoBO ruleCode, RuleColumnStrBO ruleColumnStrBO) {
        //脏数据规则对应字段明细
        String memoStrTotal = "";//脏数据规则对应字段总名称
        String memoStr = "";//脏数据规则对应字段明细
        String whereStrSub = "";//脏数据规则代码条件明细
        String whereStr = "";//脏数据规则条件
        for (ColumnBO columnBO : importFileReqBO.getColumnBo()) {
            if (null != columnBO.getCleanRuleInfoBO()) {
                for (CleanRuleInfoBO cleanRuleInfoBO : columnBO.getCleanRuleInfoBO()) {
                    if (!(ruleCode.getRuleCode().equalsIgnoreCase(cleanRuleInfoBO.getRuleCode()))) {
                        continue;
                    }
                    // An empty column name on ruleCode means every column carrying this rule code
                    // takes part.
                    if (!( org.apache.commons.lang3.StringUtils.isEmpty(ruleCode.getColumnName())||columnBO.getColumnName().equalsIgnoreCase(ruleCode.getColumnName()))) {
                        continue;
                    }
                    ruleColumnStrBO.setRuleName(cleanRuleInfoBO.getRuleName());
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(cleanRuleInfoBO.getRuleExpression())) {
                        // If the second character of the rule code is F and the column type is
                        // string, the column is wrapped in DateStrStandard before it replaces
                        // "&1". This reads index 1, so the code must be at least two characters
                        // long.
                        if ("F".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode().substring(1, 2))
                                && "string".toUpperCase().equalsIgnoreCase(columnBO.getColumnType().toUpperCase())) {
                            whereStrSub = cleanRuleInfoBO.getRuleExpression().replace("&1", "DateStrStandard(" + columnBO.getColumnName() + ")") + "\n";
                        } else {
                            whereStrSub = cleanRuleInfoBO.getRuleExpression().replace("&1", columnBO.getColumnName()) + "\n";
                        }
                    }

                    whereStrSub = paraToValue(cleanRuleInfoBO, whereStrSub,importFileReqBO);
                    // Without a column name, memoStr builds CONCAT_WS('', case when cond then
                    // ',col' else '' end ...). For columns a and b where both conditions hold, the
                    // row gets ",a,b". With a column name it is just the quoted name, for example
                    // ('a').
                    if (org.apache.commons.lang3.StringUtils.isEmpty(ruleCode.getColumnName())) {
                        if (org.apache.commons.lang3.StringUtils.isBlank(memoStr)) {
                            memoStr = "CONCAT_WS(''";
                        }
                        memoStr += ",case when " + whereStrSub +
                                "                    then  ',"+columnBO.getColumnName() + "' else '' end  \n";
                    } else {
                        if (org.apache.commons.lang3.StringUtils.isBlank(memoStr)) {
                            memoStr = "(";
                        }
                        memoStr += "'"+columnBO.getColumnName() + "'";
                    }
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(memoStrTotal)) {
                        memoStrTotal += ",";
                    }
                    memoStrTotal += columnBO.getColumnName();
                    // The conditions of the matched columns are joined with "or", so failing any
                    // one column's check is enough to count the row as dirty.
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(whereStr)) {
                        whereStr += " or ";//满足任一条件即为脏数据
                    }
                    whereStr += whereStrSub;
                }
            }
        }

        // Closes the "CONCAT_WS(" or "(" opened above. If nothing matched, memoStr is only ")".
        memoStr += ")";
        ruleColumnStrBO.setMemoStr(memoStr);
        ruleColumnStrBO.setMemoStrTotal(memoStrTotal);
        ruleColumnStrBO.setRuleWhereStr(whereStr);
    }

    /**
     * Makes one DrRuleInfoBO for each non-blank rule code on each column, in column order.
     * distinct then drops entries that are equal under DrRuleInfoBO.equals and keeps the
     * first-seen order.
     */
    public static List<DrRuleInfoBO> getRuleCodeList(List<ColumnBO> columnBO,String suitDb) {
        //返回规则编码码列表
        List<DrRuleInfoBO> ruleCodeList = new ArrayList<>();
        for (ColumnBO columnBOFor : columnBO) {
            if (!CollectionUtils.isEmpty(columnBOFor.getCleanRuleInfoBO())) {

                for (CleanRuleInfoBO cleanRuleInfoBO : columnBOFor.getCleanRuleInfoBO()) {

                    if (org.apache.commons.lang3.StringUtils.isNotBlank(cleanRuleInfoBO.getRuleCode())) {
                        DrRuleInfoBO drRuleInfoBO= new DrRuleInfoBO();
                        drRuleInfoBO.setRuleCode(cleanRuleInfoBO.getRuleCode());
                        //HIVE 下含子查询的规则按字段分开执行
                        if("HIVE".equalsIgnoreCase(suitDb) && cleanRuleInfoBO.getRuleExpression() != null && cleanRuleInfoBO.getRuleExpression().indexOf("select ")>0){
                            drRuleInfoBO.setColumnName(columnBOFor.getColumnName());
                        }
                        ruleCodeList.add(drRuleInfoBO);
                    }
                }
            }
        }
        return ruleCodeList.stream().distinct().collect(Collectors.toList());
    }




    /**
     * For each key in paraJson, every occurrence of that key text in the expression is replaced by
     * its value with quotes and brackets removed. For example, key "&2" with value ["id"] turns
     * "&2" into id. When the rule code starts with F and the value names a string column, the
     * value is wrapped as DateStrStandard(id).
     */
    public static String paraToValue(CleanRuleInfoBO cleanRuleInfoBO, String ruleExpression,CreateImportFileReqBO importFileReqBO) {
        //将参数占位符替换为参数值
        Boolean dateType = false;
        if (org.apache.commons.lang3.StringUtils.isNotBlank(cleanRuleInfoBO.getParaJson())) {
            JSONObject paraJsonMap = JSONObject.parseObject(cleanRuleInfoBO.getParaJson());
            for (String paraCode : paraJsonMap.keySet()) {
                // Reset for each key, so the date wrapping chosen for one parameter does not carry
                // over to the next.
                dateType = false;
                // The first character of the code is checked here, while getRuleCodeStr checks the
                // second; each method applies DateStrStandard only under its own test.
                if ("F".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode().substring(0, 1))) {
                    for (ColumnBO columnBo : importFileReqBO.getColumnBo()) {
                        if (paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", "").equalsIgnoreCase(columnBo.getColumnName())
                                && "string".toUpperCase().equalsIgnoreCase(columnBo.getColumnType().toUpperCase())) {
                            dateType = true;
                        }
                    }
                }
                if (dateType) {
                    ruleExpression = ruleExpression.replace(paraCode, "DateStrStandard(" + paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", "") + ")");
                } else {
                    ruleExpression = ruleExpression.replace(paraCode, paraJsonMap.getString(paraCode).replace("\"", "").replace("[", "").replace("]", ""));
                }
            }
        }
        return ruleExpression;
    }

    /**
     * Builds a comma-separated list of alias.column, one per line. With colType "cast", non-string
     * columns are wrapped as strings. For example, alias b with id (bigint) and name (string)
     * gives "cast(b.id as string )" then ",b.name".
     */
    public StringBuffer getColumn(List<ColumnBO> columnBo, String tableNameAbbr, String colType) {
        StringBuffer col = new StringBuffer();
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            // The post-increment puts a comma before every column except the first. An empty
            // column list gives an empty buffer.
            if (0 < sortId++) {
                col.append(",");
            }
            //非字符串字段按需转换为 string
            if (!"string".equalsIgnoreCase(columnName.getColumnType().toLowerCase())&& "cast".equalsIgnoreCase(colType)){
                col.append("cast(" +tableNameAbbr + "." + columnName.getColumnName()+" as string )\n");
            }else{
                col.append(tableNameAbbr + "." + columnName.getColumnName() +"\n");
            }
        }
        return col;

    }



}
