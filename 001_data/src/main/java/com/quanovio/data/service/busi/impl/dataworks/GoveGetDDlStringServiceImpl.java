/*
 * Builds the full set of ODPS CREATE TABLE statements for one import table: the base staging table
 * plus the _ad, _dl, _df, _dr, _sl and _dm tables, each with its own lifecycle. createOdpsTable
 * checks the name, loads the type map into odpsType, writes a header, and then calls createSql
 * once per table into one shared buffer. createSql selects columns by columnFlag and suffix, adds
 * standard code and name columns to _df, and adds audit columns to _dr. Unlike the quality-table
 * builder, it inserts no bigType/subType name segment.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetDDlStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = GoveGetDDlStringService.class)
public class GoveGetDDlStringServiceImpl implements GoveGetDDlStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveGetDDlStringServiceImpl.class);
    @Reference(interfaceClass = SwapQrySysParaListBusiService.class,version = "1.0.0",group = "data-governance-service")
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;
    /**
     * Lower-case source type to ODPS type; it is filled by createOdpsTable before any createSql
     * call and read by every createSql call.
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
        // Duplicate parameter codes make toMap throw IllegalStateException, and a null name makes
        // it throw NullPointerException.
        odpsType = qrySysParaList.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:jdoe\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--" + String.valueOf(importFileReqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        odpsSql.append("--********************************************************************--\n");

        //--从交换同步过来做全量转增量的中间表
        odpsSql.append("--从交换同步过来做全量转增量的中间表\n");
        // The call order sets the script order and lifecycles: base 36000, _ad 7, _dl 7, _df
        // 36000, _dr 30, _sl 30, and _dm 3.
        createSql(odpsSql, importFileReqBO, "", "",36000);
        odpsSql.append("--同步库增量表\n");
        createSql(odpsSql, importFileReqBO, "", "_ad",7);
        odpsSql.append("--同步库差量表\n");
        createSql(odpsSql, importFileReqBO, "", "_dl",7);
        odpsSql.append("--优质数据表\n");
        createSql(odpsSql, importFileReqBO, "", "_df",36000);
        odpsSql.append("--脏数据详细规则说明表\n");
        createSql(odpsSql, importFileReqBO, "", "_dr",30);
        odpsSql.append("--脏数据表,脏数据详细规则说明表去重后的数据\n");
        createSql(odpsSql, importFileReqBO, "", "_sl",30);
        odpsSql.append("--治理后全量表\n");
        createSql(odpsSql, importFileReqBO, "", "_dm",3);


        return odpsSql.toString();
    }

    /**
     * 创建table SQL
     *
     * @param odpsSql
     * @param importFileReqBO
     * @param prefix    表名前缀
     * @param suffix    表名后缀
     * @param lifecycle 生命周期
     */
    public void createSql(StringBuffer odpsSql, CreateImportFileReqBO importFileReqBO, String prefix, String suffix
    ,int lifecycle) {
        // The table name is prefix + name + suffix; for example, name t gives t, t_ad, t_dl, t_df,
        // t_dr, t_sl and t_dm.
        odpsSql.append("CREATE TABLE  if not exists " + prefix + importFileReqBO.getTableName() + suffix
                + "(\n");
        int sortId = 0;
        for (ColumnBO colList : importFileReqBO.getColumnBo()) {
            // Traced cases: flag 2 with suffix _ad is skipped and flag 2 with an empty suffix is
            // kept; flag 3 with _df is kept and flag 3 with _ad is skipped. Any other flag,
            // including null, is kept in every table, and a null suffix counts as blank.
            if(StringUtils.isNotBlank(colList.getColumnName()) && !("2".equalsIgnoreCase(colList.getColumnFlag())
            && StringUtils.isNotBlank(suffix))
            && !("3".equalsIgnoreCase(colList.getColumnFlag())
                    && !"_df".equalsIgnoreCase(suffix))) {
                // columnFlag为2的字段只建在无后缀的表里,为3的字段只建在_df表里

                    if (0 < sortId++) {
                        // sortId increases only for columns that pass the filter, so the first
                        // kept column gets no leading comma.
                        odpsSql.append(",");
                    }
                    odpsSql.append("`" + colList.getColumnName().trim() + "`");
                    odpsSql.append("  " + odpsType.get(colList.getColumnType().toLowerCase()) + " ");
                    odpsSql.append(" comment '" + StringUtils.replace(colList.getColumnComment(), "'", "\\'") + "' \n");
                // In _df, a column with a paraType is followed by bz_code_<col> and bz_name_<col>,
                // which use the same ODPS type; their leading commas are always needed because the
                // base column was just written.
                if("_df".equalsIgnoreCase(suffix)
                        && StringUtils.isNotBlank(colList.getParaType())){
                    odpsSql.append(",");
                    odpsSql.append("`bz_code_" + colList.getColumnName().trim() + "`");
                    odpsSql.append("  " + odpsType.get(colList.getColumnType().toLowerCase()) + " ");
                    odpsSql.append(" comment '标准代码_" + StringUtils.replace(colList.getColumnComment(), "'", "\\'") + "' \n");
                    odpsSql.append(",");
                    odpsSql.append("`bz_name_" + colList.getColumnName().trim() + "`");
                    odpsSql.append("  " + odpsType.get(colList.getColumnType().toLowerCase()) + " ");
                    odpsSql.append(" comment '标准名称_" + StringUtils.replace(colList.getColumnComment(), "'", "\\'") + "' \n");
                }
            }
        }
        // 脏数据详细规则说明表
        if("_dr".equalsIgnoreCase(suffix)){
            // The four audit columns are added only when the suffix is _dr, after all data
            // columns.
            odpsSql.append(",`step_no` string COMMENT '步骤序号' \n");
            odpsSql.append(",`step_name` string COMMENT '步骤名称' \n");
            odpsSql.append(",`etl_process` string COMMENT '处理过程(涉及字段)' \n");
            odpsSql.append(",`etl_time` string COMMENT 'ETL处理时间' \n");

        }
        odpsSql.append(")\n");
        odpsSql.append(" comment '" + StringUtils.replace(importFileReqBO.getTableNameContent(), "'", "\\'") + "'\n");
        // All seven tables are partitioned by a string dt, with the lifecycle passed in by
        // createOdpsTable.
        odpsSql.append(" PARTITIONED BY (dt string COMMENT '分区') LIFECYCLE " + lifecycle + ";\n");
        odpsSql.append("\n\n");
    }

}
