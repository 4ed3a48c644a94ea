/*
 * Builds the text of a Hive SQL script that records data-quality statistics for one table and one
 * business date, without running it. sumStr escapes each request value with literal for use inside
 * single-quoted SQL strings, and quotes table names with identifier. It then appends six
 * statements separated by semicolons. They must run in the emitted order: the first writes the
 * step counts that the next three join against, the one-level statement reads the two-level rows,
 * and the table statement reads the one-level rows.
 */
package com.quanovio.data.service.busi.impl.hivedb;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.hivedb.GoveGetHiveSumQualityService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据质量统计：生成治理过程及结果统计的Hive脚本
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetHiveSumQualityService.class)
public class GoveGetHiveSumQualityServiceImpl implements GoveGetHiveSumQualityService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetHiveSumQualityServiceImpl.class);

    /**
     * 获取质量统计SQL语句
     */
    @Override
    public StringBuffer sumStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {

        // Every later append goes onto this buffer in sequence, so the order of statements in the
        // script is exactly the order of the appends below.
        StringBuffer odpsSql = new StringBuffer();

        // 按任务大类_子类查找表后缀
        String fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType());
        // The suffix is looked up by the key "bigType_subType", so task types "1" and "2" give the
        // key "1_2". A found suffix "x" becomes "_x" and yields tables name_x_sl and name_x_dr. A
        // null or empty lookup result leaves fc as "", giving name_sl and name_dr. The same fc,
        // with its leading underscore, is also written out as etl_level.
        if (!StringUtils.isEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }

        // String.valueOf inside literal turns a null field into the text "null", so a missing
        // value is emitted as that word rather than failing. deptNo and tableName are also reused
        // in later WHERE filters, so they must match how the rows of the first statement were
        // written.
        String taskBigType = literal(importFileReqBO.getTaskBigType());
        String taskSubType = literal(importFileReqBO.getTaskSubType());
        String deptNo = literal(importFileReqBO.getDeptNo());
        String deptName = literal(importFileReqBO.getDeptName());
        String tableName = literal(importFileReqBO.getTableName());
        String tableNameContent = literal(importFileReqBO.getTableNameContent());
        // Table references are built from the raw table name plus suffix and quoted by identifier,
        // not by literal, because they appear as names rather than inside quotes.
        String sourceTable = identifier(importFileReqBO.getTableName());
        String slTable = identifier(importFileReqBO.getTableName() + fc + "_sl");
        String drTable = identifier(importFileReqBO.getTableName() + fc + "_dr");

        odpsSql.append("--hive sql \n");
        odpsSql.append("--*******************************************************************--\n");
        odpsSql.append("--author:datauser\n");
        // This only stamps a comment line using Date's default text form and the JVM time zone. It
        // does not affect any query.
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--治理过程及结果统计\n");
        odpsSql.append("--********************************************************************--\n\n");

        odpsSql.append("--0 表数据量探查  数据同步过程详细情况表\n");
        // ${bdp.system.bizdate} and ${taskid} are emitted verbatim; this method never substitutes
        // them. This single insert receives all three selects, joined by union all. The later
        // "--insert" lines are only SQL comments.
        odpsSql.append("insert into table dws_quality_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'1' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + fc + "'  as etl_level,--'层级'\n");
        odpsSql.append("\t\t'" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(增量同步数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        // Step 1 is the row count of the source table for the date. The later report statements
        // join on this step-1 row to get dept_no, dept_name and total.
        odpsSql.append("from " + sourceTable + " where dt = ${bdp.system.bizdate}\n");

        odpsSql.append("\n");
        odpsSql.append("\n");

        odpsSql.append("--3 表数据量探查  脏数据详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_quality_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'3' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + fc + "' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(脏数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        // Step 3 counts the rows in the _sl table for the same date.
        odpsSql.append("from " + slTable + " where dt = ${bdp.system.bizdate}\n");

        odpsSql.append("\n");
        odpsSql.append("----4 脏数据按步骤统计--------------------------------------------\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_quality_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        // Here step_no comes from the _dr rows themselves, so this branch adds one row per
        // distinct step and process label rather than a fixed step number.
        odpsSql.append("select  step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + fc + "' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    concat(step_name,\"(\",etl_process,\")\"),--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '脏数据的明细数据' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        odpsSql.append("from " + drTable + " where dt = '${bdp.system.bizdate}' \n");
        // This semicolon closes the first statement; everything above is one insert.
        odpsSql.append("group by  step_no,concat(step_name,\"(\",etl_process,\")\");\n");

        odpsSql.append("\n");
        odpsSql.append("\n");

        odpsSql.append(" -- 统计质量报表-规则问题量\n");
        odpsSql.append("insert into table gove_report_rule_dirty_data_sum partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("select \n");
        odpsSql.append("\'" + taskBigType + "\' as task_big_type");
        odpsSql.append(",\'" + taskSubType + "\' as task_sub_type");
        odpsSql.append(",c.dept_no\n");
        odpsSql.append(",c.dept_name\n");
        odpsSql.append(",a.table_name\n");
        odpsSql.append(",c.table_name_c\n");
        odpsSql.append(",a.column_name\n");
        odpsSql.append(",b.quality_quota_type\n");
        odpsSql.append(",b.quality_quota_type_sub\n");
        odpsSql.append(",a.rule_code\n");
        odpsSql.append(",c.total\n");
        odpsSql.append(",a.dirty_data_total\n");
        odpsSql.append("from \n");
        odpsSql.append("(\n");
        // For each _dr row, a is counted per column and step, with step_no reused as rule_code.
        odpsSql.append("select \'" + tableName + "\' table_name,cid as column_name,step_no rule_code,count(1) dirty_data_total from " + drTable + " \n");
        // Hive substr is 1-based, so substr(etl_process,2) drops the first character, and split
        // then explode yields one row per comma-separated item. For example ",c1,c2" gives rows c1
        // and c2, each counted once.
        odpsSql.append("LATERAL VIEW explode(split(substr(etl_process,2),',')) test_new AS cid \n");
        odpsSql.append("where dt=\'${bdp.system.bizdate}\' \n");
        odpsSql.append("group by cid,step_no\n");
        odpsSql.append(")a\n");
        // The inner join keeps only step numbers that exist as rule codes in
        // view_quality_rule_info; dirty rows with any other step_no do not appear in this report.
        odpsSql.append("join view_quality_rule_info b on a.rule_code = b.rule_code\n");
        // c is restricted to this table's step-1 row for the date, so it depends on the first
        // statement having already run.
        odpsSql.append("left join (select * from dws_quality_process_count_df where dt=\'${bdp.system.bizdate}\' and step_no='1' and table_name_e=\'" + tableName + "\') c \n");
        odpsSql.append(";\n");

        odpsSql.append(" \n");
        odpsSql.append(" -- 质量报表-字段问题数据量\n");
        odpsSql.append("insert into table gove_report_column_dirty_data_sum partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("select \n");
        odpsSql.append("\'" + taskBigType + "\' as task_big_type");
        odpsSql.append(",\'" + taskSubType + "\' as task_sub_type");
        odpsSql.append(",c.dept_no\n");
        odpsSql.append(",c.dept_name\n");
        odpsSql.append(",a.table_name\n");
        odpsSql.append(",a.column_name\n");
        odpsSql.append(",c.total\n");
        odpsSql.append(",a.dirty_data_total\n");
        odpsSql.append("from \n");
        odpsSql.append("(\n");
        // This counts dirty rows per column across all rules together. A row listing two columns
        // adds one to each of them.
        odpsSql.append("select \'" + tableName + "\' table_name,cid as column_name,count(1) dirty_data_total \n");
        odpsSql.append("from\n");
        odpsSql.append("(select cid\n");
        odpsSql.append(" from " + drTable + " \n");
        odpsSql.append("LATERAL VIEW explode(split(substr(etl_process,2),',')) test_new AS cid \n");
        odpsSql.append("where dt=\'${bdp.system.bizdate}\' \n");
        odpsSql.append(") a\n");
        odpsSql.append("group by cid\n");
        odpsSql.append(")a\n");
        odpsSql.append("left join (select * from dws_quality_process_count_df where dt=\'${bdp.system.bizdate}\' and step_no='1' and table_name_e=\'" + tableName + "\') c \n");
        odpsSql.append(";\n");
        odpsSql.append("\n");
        odpsSql.append("\n");
        odpsSql.append("-- 质量报表-二级指标评分\n");
        odpsSql.append("insert into table gove_report_two_level_quota_score partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("select \n");
        odpsSql.append("\'" + taskBigType + "\' as task_big_type");
        odpsSql.append(",\'" + taskSubType + "\' as task_sub_type");
        odpsSql.append(",dept_no\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",quality_quota_type\n");
        odpsSql.append(",quality_quota_type_name\n");
        odpsSql.append(",one_quota_weight\n");
        odpsSql.append(",quality_quota_type_sub\n");
        odpsSql.append(",quality_quota_type_sub_name\n");
        // Each sub-indicator score is the average dirty ratio of its rules times the sub-indicator
        // weight. For example, ratios 0.1 and 0.3 with weight 0.5 give (0.4/2)*0.5 = 0.1.
        odpsSql.append(",(sum(dirty_ratio)/count(rule_code))*two_quota_weight AS two_quota_score\n");
        odpsSql.append(",total\n");
        odpsSql.append(",sum(dirty_data_total) as dirty_data_total\n");
        odpsSql.append("from (\n");

        odpsSql.append("select \n");
        odpsSql.append("c.dept_no\n");
        odpsSql.append(",c.dept_name\n");
        odpsSql.append(",a.table_name\n");
        odpsSql.append(",c.table_name_c\n");
        odpsSql.append(",b.quality_quota_type\n");
        odpsSql.append(",b.quality_quota_type_name\n");
        odpsSql.append(",b.one_quota_weight\n");
        odpsSql.append(",b.quality_quota_type_sub\n");
        odpsSql.append(",b.quality_quota_type_sub_name\n");
        odpsSql.append(",b.two_quota_weight\n");
        odpsSql.append(",a.rule_code\n");
        odpsSql.append(",c.total\n");
        odpsSql.append(",a.dirty_data_total\n");
        // This is the dirty ratio per rule against the step-1 source count. For example, 50 dirty
        // rows out of 1000 gives 0.05.
        odpsSql.append(",a.dirty_data_total/c.total as dirty_ratio\n");
        odpsSql.append("from (\n");
        // The inner query counts _dr rows per step_no only, without exploding columns, so each
        // dirty row counts once per rule.
        odpsSql.append("select \'" + tableName + "\' table_name,step_no rule_code,count(1) as dirty_data_total\n");
        odpsSql.append(" from " + drTable + " \n");
        odpsSql.append("where dt=\'${bdp.system.bizdate}\' \n");
        odpsSql.append("group by step_no \n");
        odpsSql.append(")a\n");
        odpsSql.append("join view_quality_rule_info b on a.rule_code = b.rule_code\n");
        odpsSql.append("left join (select * from dws_quality_process_count_df where dt=\'${bdp.system.bizdate}\' and step_no='1' and table_name_e=\'" + tableName + "\') c \n");
        odpsSql.append(")a\n");
        odpsSql.append("group by dept_no\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",table_name_c\n");
        odpsSql.append(",quality_quota_type\n");
        odpsSql.append(",quality_quota_type_name\n");
        odpsSql.append(",one_quota_weight\n");
        odpsSql.append(",quality_quota_type_sub\n");
        odpsSql.append(",quality_quota_type_sub_name\n");
        odpsSql.append(",two_quota_weight\n");
        odpsSql.append(",total\n");
        odpsSql.append(";\n");

        odpsSql.append("\n");
        odpsSql.append("-- 质量报表-一级指标评分\n");
        odpsSql.append("insert into table gove_report_one_level_quota_score partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("select \n");
        odpsSql.append("\'" + taskBigType + "\' as task_big_type");
        odpsSql.append(",\'" + taskSubType + "\' as task_sub_type");
        odpsSql.append(",dept_code\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",quality_quota_type\n");
        odpsSql.append(",quality_quota_name\n");
        // The summed sub-indicator scores are scaled by the top-level weight. For example, 0.1 +
        // 0.2 with weight 0.4 gives 0.12.
        odpsSql.append(",two_quota_total_score*one_quota_weight AS one_quota_score\n");
        odpsSql.append(",source_data_total\n");
        odpsSql.append(",dirty_data_total\n");
        odpsSql.append("from (\n");
        odpsSql.append("select dept_code\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",quality_quota_type\n");
        odpsSql.append(",quality_quota_name\n");
        odpsSql.append(",one_quota_weight\n");
        odpsSql.append(",sum(two_level_score) as two_quota_total_score\n");
        odpsSql.append(",source_data_total\n");
        odpsSql.append(",sum(dirty_data_total) as dirty_data_total\n");
        // This reads rows written by the two-level insert above, filtered to this department and
        // table, so that insert must run first.
        odpsSql.append("from gove_report_two_level_quota_score \n");
        odpsSql.append("where dt=\'${bdp.system.bizdate}\' \n");
        odpsSql.append("and dept_code=\'" + deptNo + "\' \n");
        odpsSql.append("and table_name=\'" + tableName + "\' \n");
        odpsSql.append("group by \n");
        odpsSql.append("dept_code\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",quality_quota_type\n");
        odpsSql.append(",quality_quota_name\n");
        odpsSql.append(",one_quota_weight\n");
        odpsSql.append(",source_data_total\n");
        odpsSql.append(")a\n");
        odpsSql.append(";\n");
        odpsSql.append("\n");
        odpsSql.append("-- 质量报表-表问题数据量\n");
        odpsSql.append("insert into table gove_report_table_dirty_data_sum partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("select \n");
        odpsSql.append("\'" + taskBigType + "\' as task_big_type");
        odpsSql.append(",\'" + taskSubType + "\' as task_sub_type");
        odpsSql.append(",dept_code\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",source_data_total\n");
        odpsSql.append(",sum(dirty_data_total)\n");
        // The table score is 1 minus the sum of the one-level scores. For example, one-level
        // scores 0.12 and 0.03 give 0.85.
        odpsSql.append(",1-sum(one_level_score) AS total_score\n");
        // This reads the one-level rows written by the previous statement, so it must come after
        // it.
        odpsSql.append("from gove_report_one_level_quota_score \n");
        odpsSql.append("where dt=\'${bdp.system.bizdate}\' \n");
        odpsSql.append("and dept_code=\'" + deptNo + "\' \n");
        odpsSql.append("and table_name=\'" + tableName + "\' \n");
        odpsSql.append("group by \n");
        odpsSql.append("dept_code\n");
        odpsSql.append(",dept_name\n");
        odpsSql.append(",table_name\n");
        odpsSql.append(",source_data_total\n");
        odpsSql.append(";\n");

        odpsSql.append("\n");
        odpsSql.append("\n");
        odpsSql.append("\n");

        // Only the script text is returned; running it and filling in the ${...} placeholders is
        // left to the caller.
        return odpsSql;
    }

    /**
     * 转义字符串字面量中的反斜杠和单引号
     */
    private static String literal(String value) {
        // Backslashes are doubled before quotes are escaped. If the order were reversed, the
        // backslash added before each quote would be doubled again and the quote would end the
        // string. For example, O'Brien becomes O\'Brien, and a\ becomes a\\.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 以反引号包裹表名（支持 库名.表名）
     */
    private static String identifier(String name) {
        // The limit -1 keeps trailing empty parts, so "db." yields `db`.`` instead of dropping the
        // dot. "db.t" yields `db`.`t`.
        String[] parts = String.valueOf(name).split("\\.", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            // Each part is wrapped in backticks, and any backtick inside it is doubled so it
            // cannot close the quoting. For example, a`b becomes `a``b`.
            sb.append('`').append(parts[i].replace("`", "``")).append('`');
        }
        return sb.toString();
    }

}
