/*
 * Builds, as text, one ODPS SQL script that writes governance statistics for a single source table
 * into the business-date partition of dws_process_count_df. One INSERT feeds a UNION ALL of four
 * SELECTs. The first three are row counts of the table itself and of its _df and _sl companions.
 * The fourth gives per-step counts from its _dr table. The table name and the descriptive fields
 * come from the request and pass through GoveGetSumStringServiceImpl checks or escaping before
 * they are spliced in. The script is returned without being run, and its ${...} placeholders are
 * left as literal text for whatever executes it.
 */
package com.quanovio.data.service.busi.impl.hivedb;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.hivedb.GoveGetHiveSumStringService;
import com.quanovio.data.service.busi.impl.dataworks.GoveGetSumStringServiceImpl;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(interfaceClass = GoveGetHiveSumStringService.class,
        version = "1.0.0", group = "data-governance-service")
public class GoveGetHiveSumStringServiceImpl implements GoveGetHiveSumStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetHiveSumStringServiceImpl.class);

    /**
     * A null request fails at the first getter with a NullPointerException, and the table name is
     * checked before any SQL text is built.
     */
    @Override
    public StringBuffer sumStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {

        // The table name goes unquoted into FROM, so it is validated, not escaped. The check rules
        // out quotes and backslashes, so it also stands as it is inside '...'.
        String tableName = GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        // The other values go inside single-quoted literals, so they are escaped.
        String deptNo = GoveGetSumStringServiceImpl.literal(importFileReqBO.getDeptNo());
        String deptName = GoveGetSumStringServiceImpl.literal(importFileReqBO.getDeptName());
        String tableNameContent = GoveGetSumStringServiceImpl.literal(importFileReqBO.getTableNameContent());

        // A StringBuffer is returned instead of a String, so callers receive the mutable buffer
        // itself and can append to it.
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--*******************************************************************--\n");
        odpsSql.append("--author:dev_user\n");
        // Generation time comes from the JVM clock through Date.toString, while etl_time inside
        // the query is taken by the SQL engine when the script runs.
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--治理过程及结果统计\n");
        odpsSql.append("--********************************************************************--\n\n");
        odpsSql.append("--0 表数据量探查  数据同步过程详细情况表\n");
        // Only this INSERT is active, because the later insert lines are SQL comments, so every
        // union branch reaches the same partition through this one statement.
        odpsSql.append("insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        // Every branch must yield the same eleven columns in the same order, because UNION ALL
        // matches columns by position and takes their names from this first SELECT.
        odpsSql.append("select \t'1' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'stg' as etl_level,--'层级'\n");
        odpsSql.append("\t\t'" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        // count(1) over the filtered partition gives one row per branch: 500 rows in the bizdate
        // partition yield total 500 with step_no '1'.
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(增量同步数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        // Branches 1 to 3 differ only in step number, level, memo and the suffix on the source
        // table, which is none, _df or _sl.
        odpsSql.append("from " + tableName + " where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("--2 表数据量探查  优质数据详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'2' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    'ods' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "'  as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "'  as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "'  as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(优质数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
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
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(脏数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        odpsSql.append("from " + tableName + "_sl where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("----4 脏数据按步骤统计--------------------------------------------\n");
        odpsSql.append("union all \n");
        odpsSql.append("--insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        // Here step_no is a column of the _dr table, not a constant, so this branch yields one row
        // per distinct step and process pair instead of a single row.
        odpsSql.append("select  step_no,--'步骤序号'\n");
        odpsSql.append("\t    'dws' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableName + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        // This expression has no alias, but its output column is still named etl_process because
        // the first SELECT fixes the names.
        odpsSql.append("\t    concat(step_name,\"(\",etl_process,\")\"),--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '脏数据的明细数据' as memo,--'备注'\n");
        odpsSql.append("\t    from_unixtime(unix_timestamp(),\"yyyy-MM-dd HH:mm:ss\") as etl_time, --'ETL处理时间'\n");
        odpsSql.append("\t    '${taskid}' as job_id --'工作流ID'\n");
        odpsSql.append("from " + tableName + "_dr where dt = '${bdp.system.bizdate}' \n");
        // The concat expression is repeated in GROUP BY because non-aggregated select expressions
        // must appear there, and the trailing semicolon ends the single statement.
        odpsSql.append("group by  step_no,concat(step_name,\"(\",etl_process,\")\");\n");

        return odpsSql;
    }
}
