/*
 * Builds, as one text, a SQL script that refills the _dr detail table for the business date
 * ${bdp.system.bizdate} with the staging-table rows that fail checks. Each inserted row is tagged
 * with step_no, step_name, etl_process and etl_time. The script first drops and re-adds the day's
 * partition. It then appends one insert for standard-code mismatches, one per column-level rule
 * and one per table-level rule, in that order. The duplicate-key inserts exclude rows already in
 * _dr, so they rely on running after the earlier inserts of the same script. A suitDb of HIVE,
 * compared ignoring case, changes the dialect of the time expression and of the exclusion.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.DrRuleInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.RuleColumnStrBO;
import com.quanovio.data.dataworks.bo.StandardColumnStrBO;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成脏数据明细表(_dr)的脚本: 清洗流程的表名不带任务后缀(质量检测见GoveGetDrQualityStringServiceImpl)
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetDrStringService.class)
public class GoveGetDrStringServiceImpl implements GoveGetDrStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetDrStringServiceImpl.class);

    /**
     * Returns the script text without running it. The staging table is the value returned by
     * GoveGetSumStringServiceImpl.checkTableName, and _dr is built from the same request field.
     */
    @Override
    public String drStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        StringBuffer odpsSql = new StringBuffer();
        String stgTable = GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        String drTable = importFileReqBO.getTableName() + "_dr";
        // Both variants render the current time as 14 digits, year to second. Only suitDb HIVE
        // switches to from_unixtime(unix_timestamp()).
        String etlTime = "to_char(getdate(),'yyyymmddhhmiss')";
        if ("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())) {
            etlTime = "from_unixtime(unix_timestamp(),'yyyyMMddHHmmss')";
        }
        //脚本头部
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:datauser\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        // String.valueOf turns a null description into the text null. Runs of line breaks become
        // one space, so the description stays inside this single -- comment line.
        odpsSql.append("--" + String.valueOf(importFileReqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        odpsSql.append("--通过脏数据规则过滤出脏数据明细\n");
        odpsSql.append("--********************************************************************--\n");

        odpsSql.append("---0-删除分区\n");
        // Dropping and then re-adding the partition empties the day's rows, so running the script
        // again does not duplicate them.
        odpsSql.append("alter table " + drTable + " drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        odpsSql.append("---0-创建分区\n");
        odpsSql.append("alter table " + drTable + " add if not exists partition(dt='${bdp.system.bizdate}');\n\n");

        //字段标准码过滤
        StandardColumnStrBO standardColumnStrBO = new StandardColumnStrBO();
        // columnToBzParaCode fills standardColumnStrBO with select, join, where and memo
        // fragments. The G0101 insert is emitted only when the select, join and where fragments
        // are all non-blank.
        DataworksUtil.columnToBzParaCode(importFileReqBO, standardColumnStrBO);
        if (StringUtils.isNotBlank(standardColumnStrBO.getNoBzselectStr())
                && StringUtils.isNotBlank(standardColumnStrBO.getJoinStr())
                && StringUtils.isNotBlank(standardColumnStrBO.getNoBzWhereStr())) {
            odpsSql.append("---1-无法匹配标准码值的明细\n");
            odpsSql.append("insert into  table " + drTable + " partition (dt=${bdp.system.bizdate})\n");
            odpsSql.append("SELECT ");
            odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
            odpsSql.append(",  'G0101' as step_no \n");
            odpsSql.append(",  '无法匹配标准码值' as step_name \n");
            odpsSql.append(",  '" + standardColumnStrBO.getMemoStr() + "' as etl_process \n");
            odpsSql.append(",  " + etlTime + " as etl_time--'ETL处理时间' \n");
            // The inner query joins the staging rows (alias aa) through joinStr and adds the noBz
            // select columns. The outer where then keeps the rows that match no standard code
            // value.
            odpsSql.append(" from ( \n");
            odpsSql.append("select aa.*, \n");
            odpsSql.append(standardColumnStrBO.getNoBzselectStr());
            odpsSql.append("from " + stgTable + " aa  \n");
            odpsSql.append(standardColumnStrBO.getJoinStr());
            odpsSql.append("where aa.dt = ${bdp.system.bizdate} \n");
            odpsSql.append(") where  " + standardColumnStrBO.getNoBzWhereStr() + "\n");
            odpsSql.append(";\n");
        }

        //字段级规则: 每个规则一段insert
        List<DrRuleInfoBO> ruleCodeList = GoveGetDrQualityStringServiceImpl.getRuleCodeList(importFileReqBO.getColumnBo(), importFileReqBO.getSuitDb());
        log.info("ruleCodeList=" + ruleCodeList);
        // getRuleCodeList derives the rules from the column definitions and the dialect. Each rule
        // gets its own insert, with step_no set to its rule code.
        for (DrRuleInfoBO ruleCode : ruleCodeList) {
            RuleColumnStrBO ruleColumnStrBO = new RuleColumnStrBO();
            odpsSql.append("  \n\n");
            // getRuleCodeStr fills the rule name, memo texts and where fragment for this rule. A
            // new object per rule keeps values from carrying over from the previous rule.
            GoveGetDrQualityStringServiceImpl.getRuleCodeStr(importFileReqBO, ruleCode, ruleColumnStrBO);
            odpsSql.append("--规则：" + ruleColumnStrBO.getRuleName() + " ； \n");
            odpsSql.append("insert into table " + drTable + " partition (dt=${bdp.system.bizdate}) \n");
            odpsSql.append(" SELECT ");
            odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
            odpsSql.append(",'" + ruleCode.getRuleCode() + "' as step_no \n");
            odpsSql.append(",'" + ruleColumnStrBO.getRuleName() + "；字段(" + ruleColumnStrBO.getMemoStrTotal() + ")' as step_name \n");
            // memoStr is spliced in without quotes, so it is read as an SQL expression, unlike the
            // quoted step_name.
            odpsSql.append("," + ruleColumnStrBO.getMemoStr() + " as etl_process\n");
            odpsSql.append("," + etlTime + " as etl_time--'ETL处理时间'\n");
            odpsSql.append(" from " + stgTable + " \n");
            odpsSql.append("  where dt = ${bdp.system.bizdate} \n");
            // Without a where fragment, the insert copies every staging row of the day, tagged
            // with this rule.
            if (StringUtils.isNotBlank(ruleColumnStrBO.getRuleWhereStr())) {
                odpsSql.append("and (");
                odpsSql.append(ruleColumnStrBO.getRuleWhereStr());
                odpsSql.append(")");
            }
            odpsSql.append(";\n");
        }

        //表级规则
        if (null != importFileReqBO.getTableCleanRuleInfoBO()) {
            for (CleanRuleInfoBO cleanRuleInfoBO : importFileReqBO.getTableCleanRuleInfoBO()) {
                String columnList = "";
                if (StringUtils.isNotBlank(cleanRuleInfoBO.getParaJson())) {
                    JSONObject paraJsonMap = JSONObject.parseObject(cleanRuleInfoBO.getParaJson());
                    // The column list is read from key &2 of paraJson with quotes and brackets
                    // stripped. For example, {"&2":["id","code"]} gives id,code, which becomes the
                    // etl_process text.
                    columnList = paraJsonMap.getString("&" + 2).replace("\"", "").replace("[", "").replace("]", "");
                }
                // paraToValue puts the rule's parameters into its expression. How the result is
                // spliced in depends on the rule code checked below.
                String ruleExpression = GoveGetDrQualityStringServiceImpl.paraToValue(cleanRuleInfoBO, cleanRuleInfoBO.getRuleExpression(), importFileReqBO);
                // CE0101 keeps one row per duplicate key. ruleExpression is placed so that it
                // yields column rn for each candidate row, and only rows with rn greater than 1
                // reach _dr, so the rn 1 row of each group stays out.
                if ("CE0101".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode())) {
                    //--主键重复(保留其一)
                    odpsSql.append("\n ");
                    odpsSql.append("--主键重复(保留其一)\n");
                    odpsSql.append("insert into  table " + drTable + " partition (dt=${bdp.system.bizdate})\n");
                    odpsSql.append("SELECT \n");
                    odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append(",'" + cleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                    odpsSql.append(",'" + cleanRuleInfoBO.getRuleName() + "' as step_name \n");
                    odpsSql.append(",'" + columnList + "' as etl_process\n");
                    odpsSql.append("," + etlTime + " as etl_time--'ETL处理时间'\n");
                    odpsSql.append(" from (select ee.* from (" + ruleExpression + " as rn \n");
                    odpsSql.append("                             from ( select \n");
                    odpsSql.append("                                   " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append("                                   from " + stgTable + " AS a where dt=${bdp.system.bizdate} \n");
                    // Rows already written to today's _dr are removed from the candidates before
                    // numbering. Rows flagged by earlier steps are therefore neither counted nor
                    // inserted again.
                    appendExceptDr(odpsSql, importFileReqBO, drTable);
                    odpsSql.append("                                  ) t ) ee\n");
                    odpsSql.append("where ee.rn > 1) aa\n");
                    odpsSql.append(";\n");
                    odpsSql.append("\n");
                    continue;
                }
                // CE0102 and OE0102 keep no copy. A staging row is inserted when its
                // ruleExpression value occurs more than once among the rows not yet in _dr.
                // Example: if those rows have key values A, A and B, every staging row with A is
                // inserted and none with B.
                if ("CE0102".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode()) || "OE0102".equalsIgnoreCase(cleanRuleInfoBO.getRuleCode())) {
                    //--主键重复(不保留)
                    odpsSql.append("\n");
                    odpsSql.append("--主键重复(不保留)\n");
                    odpsSql.append("insert into  table " + drTable + " partition (dt=${bdp.system.bizdate})\n");
                    odpsSql.append(" SELECT \n");
                    odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append(" ,'" + cleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                    odpsSql.append(" ,'" + cleanRuleInfoBO.getRuleName() + "' as step_name \n");
                    odpsSql.append(" ,'" + columnList + "' as etl_process\n");
                    odpsSql.append(" ," + etlTime + " as etl_time--'ETL处理时间'\n");
                    odpsSql.append(" from " + stgTable + " where dt=${bdp.system.bizdate}\n");
                    odpsSql.append(" and " + ruleExpression + " in \n");
                    odpsSql.append("                   (select " + ruleExpression + "\n");
                    odpsSql.append("                    from ( select \n");
                    odpsSql.append("           " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                    odpsSql.append("                            from " + stgTable + " AS a where dt=${bdp.system.bizdate}\n");
                    appendExceptDr(odpsSql, importFileReqBO, drTable);
                    odpsSql.append("                        ) a\n");
                    // The same ruleExpression text serves as the IN operand, the selected column
                    // and the group key, so it must be valid in all three places.
                    odpsSql.append("group by " + ruleExpression + " HAVING count(*) >1\n");
                    odpsSql.append(") ;\n");
                    odpsSql.append("\n");
                    odpsSql.append("\n");
                    continue;
                }
                // Any other rule code inserts the staging rows for which ruleExpression holds, so
                // that expression has to be a condition.
                odpsSql.append("\n");
                odpsSql.append("--" + cleanRuleInfoBO.getRuleName() + "\n");
                odpsSql.append("insert into  table " + drTable + " partition (dt=${bdp.system.bizdate})\n");
                odpsSql.append("  SELECT \n");
                odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
                odpsSql.append("  ,'" + cleanRuleInfoBO.getRuleCode() + "' as step_no \n");
                odpsSql.append("  ,'" + cleanRuleInfoBO.getRuleName() + "' as step_name \n");
                odpsSql.append("  ,'" + columnList + "' as etl_process\n");
                odpsSql.append("  ," + etlTime + " as etl_time--'ETL处理时间'\n");
                odpsSql.append(" from " + stgTable + " where dt=${bdp.system.bizdate}\n");
                odpsSql.append(" and " + ruleExpression + "  \n");
                odpsSql.append(";\n");
                odpsSql.append("\n");
            }
        }
        return odpsSql.toString();
    }

    /**
     * 排除已写入_dr的数据: HIVE用not exists, 其他用EXCEPT
     */
    private void appendExceptDr(StringBuffer odpsSql, CreateImportFileReqBO importFileReqBO, String drTable) {
        // For HIVE the text follows the inner where dt=... and joins it with and not exists. The
        // EXCEPT branch instead appends a second select with the same column list, which the set
        // difference needs to match column for column.
        if ("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())) {
            odpsSql.append(" and  not exists \n");
            odpsSql.append("(select\n");
            odpsSql.append("1\n");
            odpsSql.append("FROM\n");
            odpsSql.append(drTable + " AS b\n");
            odpsSql.append(" where b.dt=${bdp.system.bizdate}");
            // Whole rows are compared. Every column of the _dr row (alias b) and of the staging
            // row (alias a) is cast to string and joined with ~_~, and a staging row is dropped
            // when the two joined strings are equal.
            odpsSql.append(" and concat_ws('~_~'," + getColumn(importFileReqBO.getColumnBo(), "b"));
            odpsSql.append(") = concat_ws('~_~'," + getColumn(importFileReqBO.getColumnBo(), "a"));
            odpsSql.append("))\n");
        } else {
            odpsSql.append("                            EXCEPT \n");
            odpsSql.append("                            select \n");
            odpsSql.append("           " + DataworksUtil.columnToStr(importFileReqBO.getColumnBo()) + " \n");
            odpsSql.append("                            from " + drTable + " where dt=${bdp.system.bizdate} \n");
        }
    }

    /**
     * 字段列表,非string字段转为string
     */
    private StringBuffer getColumn(List<ColumnBO> columnBo, String tableNameAbbr) {
        StringBuffer col = new StringBuffer();
        // sortId only counts the columns already written, so a comma goes before every column
        // except the first. Example: id bigint and name string with alias b give cast(b.id as
        // string ),b.name, with each column on its own line.
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            if (0 < sortId++) {
                col.append(",");
            }
            if (!"string".equalsIgnoreCase(columnName.getColumnType())) {
                col.append("cast(" + tableNameAbbr + "." + columnName.getColumnName() + " as string )\n");
            } else {
                col.append(tableNameAbbr + "." + columnName.getColumnName() + "\n");
            }
        }
        return col;
    }
}
