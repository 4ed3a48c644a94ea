/*
 * Builds, as text, one insert into dws_quality_process_count_df whose rows come from three selects
 * joined by union all. Step 1 counts the day's source rows, step 3 counts the suffixed _sl table,
 * and step 4 counts the suffixed _dr table per step. Each row also carries the suffix as
 * etl_level, the department code and name, and the table's English and Chinese names. The table
 * name is checked against a pattern before it enters a FROM, and every quoted value goes through
 * literal first.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetSumQualityStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成质量检测过程统计脚本: 源表、质量检测脏数据表(_sl)的数据量及脏数据明细表(_dr)按步骤的数据量,
 * 写入dws_quality_process_count_df(表名带任务后缀,同GoveGetHiveSumQualityServiceImpl)
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetSumQualityStringService.class)
public class GoveGetSumQualityStringServiceImpl implements GoveGetSumQualityStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetSumQualityStringServiceImpl.class);

    @Override
    public String sumStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        //表后缀
        String fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType());
        // A suffix abc gives fc _abc, so table t reads t_abc_sl and t_abc_dr. With no mapping, fc
        // is empty and etl_level is blank.
        if (StringUtils.isNotEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }
        // A name that fails the check throws ZTBusinessException before any SQL is built, so no
        // script is returned.
        String tableName = checkTableName(importFileReqBO.getTableName());
        String etlLevel = literal(fc);
        String deptNo = literal(importFileReqBO.getDeptNo());
        String deptName = literal(importFileReqBO.getDeptName());
        String tableNameLiteral = literal(tableName);
        String tableNameContent = literal(importFileReqBO.getTableNameContent());

        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--*******************************************************************--\n");
        odpsSql.append("--author:sample_author\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--质量检测过程及结果统计\n");
        odpsSql.append("--********************************************************************--\n\n");
        odpsSql.append("--1 表数据量探查  检测数据量\n");
        // The three selects share this one insert, so their column lists must keep the same order
        // and count.
        odpsSql.append("insert into table dws_quality_process_count_df  partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("select \t'1' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + etlLevel + "' as etl_level,--'层级'\n");
        odpsSql.append("\t\t'" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(检测数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        // Step 1 uses no suffix; it counts the base table itself.
        odpsSql.append("from " + tableName + " where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("--3 表数据量探查  脏数据详细情况表\n");
        odpsSql.append("union all \n");
        odpsSql.append("select \t'3' as step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + etlLevel + "' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        odpsSql.append("\t    '表数据量探查' as etl_process,--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '表数据量探查(脏数据量),count(1)' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + fc + "_sl where dt = ${bdp.system.bizdate}\n");
        odpsSql.append("\n");
        odpsSql.append("----4 脏数据按步骤统计--------------------------------------------\n");
        odpsSql.append("union all \n");
        odpsSql.append("select  step_no,--'步骤序号'\n");
        odpsSql.append("\t    '" + etlLevel + "' as etl_level,--'层级'\n");
        odpsSql.append("        '" + deptNo + "' as dept_no,--'所属委办或域'\n");
        odpsSql.append("        '" + deptName + "' as dept_name,--'所属委办或域名称'\n");
        odpsSql.append("\t    '" + tableNameLiteral + "' as table_name_e,--'表英文名'\n");
        odpsSql.append("\t    '" + tableNameContent + "' as table_name_c,--'表中文名'\n");
        // Step 4 labels each group as step_name(etl_process). For example, step name R with
        // columns id,code gives R(id,code). The same concat appears in the group by, so each
        // distinct label gets its own row.
        odpsSql.append("\t    concat(step_name,\"(\",etl_process,\")\"),--'处理过程'\n");
        odpsSql.append("\t    count(1) as total,--'数据量增减'\n");
        odpsSql.append("\t    '脏数据的明细数据' as memo,--'备注'\n");
        odpsSql.append("\t    getdate() as etl_time--'ETL处理时间'\n");
        odpsSql.append("from " + tableName + fc + "_dr where dt = '${bdp.system.bizdate}' \n");
        odpsSql.append("group by  step_no,concat(step_name,\"(\",etl_process,\")\");\n");
        return odpsSql.toString();
    }

    /**
     * 表名只能是字母、数字、下划线(可带一个库名前缀),拼进FROM前校验
     */
    private static String checkTableName(String tableName) throws ZTBusinessException {
        // The pattern allows at most one dot-qualified prefix. ods.t_user passes, while t user,
        // a.b.c and null fail.
        if (tableName == null || !tableName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)?")) {
            throw new ZTBusinessException("表名不合法");
        }
        return tableName;
    }

    /**
     * 放进单引号字符串常量前转义
     */
    private static String literal(String value) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again; for example, O'Brien becomes O\'Brien. String.valueOf turns a null value into the
        // text null.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
    }
}
