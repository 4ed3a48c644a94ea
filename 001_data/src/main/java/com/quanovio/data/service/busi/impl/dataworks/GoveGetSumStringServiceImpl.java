/*
 * Builds, without running it, the text of an ODPS SQL script that writes row counts for one table
 * into partition dt=${bdp.system.bizdate} of dws_process_count_df. Five selects are joined by
 * union all. Steps 0 to 3 each take one count, from the table itself and from its _ad, _df and _sl
 * tables. Step 4 takes counts per step from its _dr table. The table name is checked by
 * checkTableName before it is spliced in as an identifier, and every value placed between quotes
 * passes through literal; the ${...} placeholders stay in the text unresolved.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetSumStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetSumStringService.class)
public class GoveGetSumStringServiceImpl implements GoveGetSumStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetSumStringServiceImpl.class);

    @Override
    public String sumStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {

        // Checked before any text is built, so a bad name throws and no script is returned. The
        // bare name goes into the FROM clauses with suffixes added; for example, db.t_1 gives
        // db.t_1, db.t_1_ad, db.t_1_df, db.t_1_sl and db.t_1_dr.
        String tableName = checkTableName(importFileReqBO.getTableName());
        // A null field becomes the four characters null through String.valueOf, so the row gets
        // dept_no 'null' instead of the call failing.
        String deptNo = literal(importFileReqBO.getDeptNo());
        String deptName = literal(importFileReqBO.getDeptName());
        // The same name is also written as the table_name_e value. checkTableName already rejects
        // quotes and backslashes, so literal leaves a valid name unchanged; for example, db.t_1
        // stays db.t_1.
        String tableNameLiteral = literal(tableName);
        String tableNameContent = literal(importFileReqBO.getTableNameContent());

        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--*******************************************************************--\n");
        odpsSql.append("--author:sample_author\n");
        // Date.toString renders the build time in the JVM's default time zone; it sits on an SQL
        // comment line and has no effect on the query.
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--治理过程及结果统计\n");
        odpsSql.append("--********************************************************************--\n\n");
        odpsSql.append("--0 表数据量探查  数据同步过程详细情况表\n");
        // Only this first select has an insert target. The selects after each union all, and the
        // lines below that start with --, add rows to this one statement rather than starting new
        // ones, so the appends must keep this order.
        odpsSql.append("insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'0' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'stg' as etl_level,--'层级'\n");
        odpsSql.append("\t\t'" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(同步数据量),count(1)' as memo,--'备注'\n");
        // Step 0 takes its time from the ${p_start_time} placeholder, parsed with the given
        // pattern, while steps 1 to 4 use getdate() at run time.
        odpsSql.append("\t     to_date('${p_start_time}','yyyy-mm-dd hh:mi:ss') as etl_time--'同步开始时间'\n");
        // Each count reads only the bizdate partition of its table.
        odpsSql.append("from " + tableName + " where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("--1 表数据量探查  数据增量同步过程详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("select \t'1' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'stg' as etl_level,--'层级'\n");
        odpsSql.append("\t\t'" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(增量同步数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + "_ad where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("--2 表数据量探查  优质数据详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'2' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'ods' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "'  as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "'  as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "'  as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(优质数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + "_df where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("\n");
        odpsSql.append("--3 表数据量探查  脏数据详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'3' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'ods' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(脏数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + "_sl where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("----4 脏数据按步骤统计--------------------------------------------\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        // Unlike steps 0 to 3, step_no here comes from the _dr table's own column. The group by
        // yields one row per step_no and step_name(etl_process) pair; for example, rows in two
        // distinct steps give two count rows.
        odpsSql.append("select  step_no,--'步骤序号'\n");
        odpsSql.append("\t    'dws' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    concat(step_name,\"(\",etl_process,\")\"),--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '脏数据的明细数据' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + "_dr where dt = '${bdp.system.bizdate}' \n");
        // The concat expression is repeated here because the select list gives it no alias; this
        // semicolon is the only statement terminator in the script.
        odpsSql.append("group by  step_no,concat(step_name,\"(\",etl_process,\")\");\n");
        return odpsSql.toString();
    }

    /**
     * Accepts a plain name or a single schema.name, built only from letters, digits and
     * underscores. For example, "db.t_1" passes, while "a.b.c", "t-1", "" and null throw. The other
     * script generators that splice the table name (sl, dr, df, ddl, dm, Hive ddl and sum, and their
     * quality variants) use it too.
     */
    public static String checkTableName(String tableName) throws ZTBusinessException {
        // String.matches must cover the whole string, so "t 1" and " db.t" fail. null is tested
        // first because calling matches on null would throw NullPointerException.
        if (tableName == null || !tableName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)?")) {
            throw new ZTBusinessException("表名不合法");
        }
        return tableName;
    }

    /**
     * Backslashes are doubled first, so the backslashes added by the later replacements are not
     * doubled again. For example, O'Neil becomes O\'Neil, and a line break becomes the two
     * characters \n. The Hive sum script (GoveGetHiveSumStringServiceImpl) uses it too.
     */
    public static String literal(String value) {
        // A String argument resolves to String.valueOf(Object), which turns null into "null", so
        // this never throws. For example, the input a\b'c becomes a\\b\'c.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
    }
}
