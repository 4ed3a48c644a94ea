/*
 * Produces Hive DDL text for two tables tied to one source table: the _dr table, which also gets
 * step and ETL-time columns, and the _sl table. getHiveDDlString loads the MySQL-to-Hive type map
 * into the odpsType field, writes a header, then calls createSql once per table. Because createSql
 * reads that map, it must run after the map is loaded. Both tables get every request column with a
 * non-blank name, a dt partition and ~-delimited text rows.
 */
package com.quanovio.data.service.busi.impl.hivedb;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.DataUtil;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.hivedb.GoveHiveDDlQualityService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.service.busi.impl.dataworks.GoveGetSumStringServiceImpl;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(interfaceClass = GoveHiveDDlQualityService.class,
        version = "1.0.0", group = "data-governance-service")
public class GoveHiveDDlQualityServiceImpl implements GoveHiveDDlQualityService {

    private static final Logger log = LoggerFactory.getLogger(GoveHiveDDlQualityServiceImpl.class);

    @Reference(interfaceClass = SwapQrySysParaListBusiService.class,
            version = "1.0.0", group = "data-governance-service")
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    /**
     * Each getHiveDDlString call replaces this map on the instance, and createSql reads it from
     * there.
     */
    private Map<String, String> odpsType;

    /**
     * 生成脏数据明细表和脏数据表的Hive建表语句
     */
    @Override
    public String getHiveDDlString(CreateImportFileReqBO reqBO) throws ZTBusinessException {
        // Only validates: the return value is dropped, and createSql writes the raw name from the
        // request.
        GoveGetSumStringServiceImpl.checkTableName(reqBO.getTableName());
        StringBuffer hiveDdlSql = new StringBuffer();

        SwapQrySysParaListReqBO swapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
        swapQrySysParaListReqBO.setParaType("MYSQL_TO_HIVE_TYPE");
        SwapQrySysParaListRspBO qrySysParaList = swapQrySysParaListBusiService.qrySysParaList(swapQrySysParaListReqBO);
        // Keys are parameter codes and values are Hive type names; Collectors.toMap throws
        // IllegalStateException if two parameters share a code.
        odpsType = qrySysParaList.getSysParaBOList().stream().collect((Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName)));

        hiveDdlSql.append("--hive sql \n");
        hiveDdlSql.append("--********************************************************************--\n");
        hiveDdlSql.append("--author:\n");
        hiveDdlSql.append("--create time:" + DataUtil.getDate("yyyy-MM-dd HH:mm:ss") + "\n");
        // String.valueOf turns a null description into the text null, and line breaks collapse to
        // spaces so the value stays within this single-line SQL comment.
        hiveDdlSql.append("--创建表：" + String.valueOf(reqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        hiveDdlSql.append("--********************************************************************--)\n");

        hiveDdlSql.append("--脏数据详细规则说明表\n");
        createSql(hiveDdlSql, reqBO, "", "_dr");

        hiveDdlSql.append("--脏数据表,脏数据详细规则说明表去重后的数据\n");
        createSql(hiveDdlSql, reqBO, "", "_sl");

        return hiveDdlSql.toString();
    }

    public void createSql(StringBuffer hiveDdlSql, CreateImportFileReqBO importFileReqBO, String prefix, String suffix) {

        // The key joins task big type and sub type with an underscore: types 1 and 2 give key 1_2,
        // and a mapped value x turns table t into t_x_dr. A missing or empty entry adds nothing.
        String fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType());
        if (!StringUtils.isEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }

        hiveDdlSql.append("CREATE TABLE  if not exists " + prefix + importFileReqBO.getTableName() + fc + suffix + "(\n");

        int sortId = 0;
        for (ColumnBO colList : importFileReqBO.getColumnBo()) {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(colList.getColumnName())) {
                // Post-increment lets only the first written column skip the comma, and blank
                // names are skipped without counting, so columns a, blank, b produce a, then ,b.
                if (0 < sortId++) {
                    hiveDdlSql.append(",");
                }
                hiveDdlSql.append("`" + colList.getColumnName().trim() + "`");
                // A column type absent from the map yields null, which concatenation writes as the
                // text null.
                hiveDdlSql.append("  " + odpsType.get(colList.getColumnType()) + " ");
                // A null comment throws NullPointerException. Semicolons are dropped, then
                // backslashes and single quotes are escaped so the text stays inside the quoted
                // comment.
                hiveDdlSql.append(" comment '" + colList.getColumnComment().replace(";", "").replace("\\", "\\\\").replace("'", "\\'") + "' \n");
            }
        }
        // Only the _dr table gets the four extra columns, and each starts with a comma so it
        // follows the last request column.
        if ("_dr".equalsIgnoreCase(suffix)) {
            hiveDdlSql.append(",`step_no` string COMMENT '步骤序号' \n");
            hiveDdlSql.append(",`step_name` string COMMENT '步骤名称' \n");
            hiveDdlSql.append(",`etl_process` string COMMENT '处理过程(涉及字段)' \n");
            hiveDdlSql.append(",`etl_time` string COMMENT 'ETL处理时间' \n");
        }
        hiveDdlSql.append(")\n");
        hiveDdlSql.append(" comment '" + importFileReqBO.getTableNameContent() + "'\n");
        hiveDdlSql.append(" PARTITIONED BY (dt string COMMENT \"分区字段，日期\") \n");
        hiveDdlSql.append(" row format delimited fields terminated by \"~\"; \n");
        hiveDdlSql.append("\n\n");

    }

}
