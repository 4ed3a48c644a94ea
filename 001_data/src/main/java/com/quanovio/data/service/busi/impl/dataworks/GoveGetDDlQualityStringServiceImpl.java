/*
 * Builds the ODPS CREATE TABLE script for the two dirty-data tables of an import table: the
 * detailed rule table (_dr) and its deduplicated form (_sl). createOdpsTable checks the table name
 * and loads the source-type to ODPS-type mapping from system parameters into the odpsType field.
 * It then writes a comment header and calls createSql once per table, with all text going into one
 * StringBuffer. createSql reads odpsType, so it only prints real column types after
 * createOdpsTable has filled that map.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetDDlQualityStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = GoveGetDDlQualityStringService.class)
public class GoveGetDDlQualityStringServiceImpl implements GoveGetDDlQualityStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveGetDDlQualityStringServiceImpl.class);
    @Reference(interfaceClass = SwapQrySysParaListBusiService.class,version = "1.0.0",group = "data-governance-service")
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;
    /**
     * Maps a lower-case source column type to its ODPS type, keyed by parameter code; it is null
     * until createOdpsTable runs and is replaced on every call.
     */
    Map<String, String> odpsType = null;

    /**
     * 生成odps的建表语句
     *
     * @param importFileReqBO
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public String createOdpsTable(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        SwapQrySysParaListReqBO swapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
        swapQrySysParaListReqBO.setParaType("TO_ODPS_TYPE");
        SwapQrySysParaListRspBO qrySysParaList = swapQrySysParaListBusiService.qrySysParaList(swapQrySysParaListReqBO);
        // Collectors.toMap throws IllegalStateException when two parameters share a code, and
        // NullPointerException when a parameter name is null.
        odpsType = qrySysParaList.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:jdoe\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        // String.valueOf turns a null description into the text "null", and runs of line breaks
        // become one space, so the description stays inside this single -- comment line.
        odpsSql.append("--" + String.valueOf(importFileReqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        odpsSql.append("--********************************************************************--\n");

        //--脏数据详细规则说明表
        odpsSql.append("--脏数据详细规则说明表\n");
        // 判断是否需要添加前后辍
        createSql(odpsSql, importFileReqBO, "", "_dr", 30);
        //--脏数据表,脏数据详细规则说明表去重后的数据
        odpsSql.append("--脏数据表,脏数据详细规则说明表去重后的数据\n");
        // Both dirty-data tables use no prefix and a 30-day lifecycle.
        createSql(odpsSql, importFileReqBO, "", "_sl", 30);


        return odpsSql.toString();
    }

    /* *
     * 创建table SQL
     * @param odpsSql
     * @param importFileReqBO
     * @param prefix 表名前缀
     * @param suffix 表名后缀
     * @param lifecycle 生命周期
     */
    public void createSql (StringBuffer odpsSql,CreateImportFileReqBO importFileReqBO,String prefix ,String suffix
    ,int lifecycle){
        // The extra name segment is looked up by "bigType_subType"; for example, types 1 and 2
        // look up "1_2". A found value v gives name_v_dr, and a missing or empty value gives
        // name_dr.
        String fc = SwapCommConstant.tableSuffix.get((importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType()));
        if (!(StringUtils.isEmpty(fc))) {
            fc = "_" + fc;
        }else{
            fc = "";
        }
        odpsSql.append("CREATE TABLE  if not exists " + prefix + importFileReqBO.getTableName() + fc + suffix
                + "(\n");
        int sortId = 0;
        for (ColumnBO colList : importFileReqBO.getColumnBo()) {
            if(org.apache.commons.lang3.StringUtils.isNotBlank(colList.getColumnName())) {
                // sortId counts the columns actually written, so the comma goes before every
                // column but the first; columns with a blank name are skipped and not counted.
                if (0 < sortId++) {
                    odpsSql.append(",");
                }
                odpsSql.append("`" + colList.getColumnName().trim() + "`");
                // A column type with no entry in odpsType is printed as the word null.
                odpsSql.append("  " + odpsType.get(colList.getColumnType().toLowerCase()) + " ");
                // Single quotes are escaped with a backslash so they cannot close the quoted
                // literal; a null comment ends up as the text 'null'.
                odpsSql.append(" comment '" + org.apache.commons.lang3.StringUtils.replace(colList.getColumnComment(), "'", "\\'") + "' \n");
            }
        }
        // 脏数据详细规则说明表
        if("_dr".equalsIgnoreCase(suffix)){
            // These four audit columns follow the data columns only in the _dr table, and each
            // starts with a comma.
            odpsSql.append(",`step_no` string COMMENT '步骤序号' \n");
            odpsSql.append(",`step_name` string COMMENT '步骤名称' \n");
            odpsSql.append(",`etl_process` string COMMENT '处理过程(涉及字段)' \n");
            odpsSql.append(",`etl_time` string COMMENT 'ETL处理时间' \n");

        }
        odpsSql.append(")\n");
        odpsSql.append(" comment '" + org.apache.commons.lang3.StringUtils.replace(importFileReqBO.getTableNameContent(), "'", "\\'") + "'\n");
        // Each table is partitioned by a string dt column, and the caller's lifecycle value is
        // written as the table's lifecycle in days.
        odpsSql.append(" PARTITIONED BY (dt string COMMENT '分区') LIFECYCLE " + lifecycle + ";\n");
        odpsSql.append("\n\n");
    }

}
