/*
 * Builds the daily script that fills the good-data table (_df) for one business date. It first
 * drops that date's _df partition, then inserts the base table's rows for the date that do not
 * appear in the deduplicated dirty-data table (_sl). Column lists come from DataworksUtil. For
 * HIVE, a NOT EXISTS subquery compares whole rows built by getColumn; for other engines, EXCEPT is
 * used, followed by a join string from DataworksUtil.columnToBzParaCode. ${bdp.system.bizdate}
 * stays in the text as a placeholder.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.StandardColumnStrBO;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = GoveGetDfStringService.class)
public class GoveGetDfStringServiceImpl implements GoveGetDfStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveGetDfStringServiceImpl.class);

    /**
     * 生成优质数据表(_df)的脚本
     *
     * @param importFileReqBO
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public String dfStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:jdoe\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--" + String.valueOf(importFileReqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        odpsSql.append("--********************************************************************--\n");
        //0、同步增量数据转优质数据
        odpsSql.append("---0-删除分区\n");
        // The insert below appends, so dropping the date's partition first makes a rerun for the
        // same date replace its rows instead of doubling them.
        odpsSql.append("alter table " + importFileReqBO.getTableName() + "_df" + " drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        StandardColumnStrBO standardColumnStrBO = new StandardColumnStrBO();
        // Fills standardColumnStrBO from the columns; its join string is used only in the non-HIVE
        // branch.
        DataworksUtil.columnToBzParaCode(importFileReqBO, standardColumnStrBO);
        odpsSql.append("--1、同步增量数据减去脏数据得出优质数据\n");
        odpsSql.append("insert into table  " + importFileReqBO.getTableName() + "_df" + "  partition (dt=${bdp.system.bizdate})\n");

        odpsSql.append("select \n");
        // The outer select reads from subquery aa, which holds the base-table rows left after
        // removing dirty rows.
        odpsSql.append(DataworksUtil.columnToCoalesceStr(importFileReqBO.getColumnBo()));
        odpsSql.append("from (SELECT \n");
        odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()));
        odpsSql.append("from " + importFileReqBO.getTableName() + " as a where dt = ${bdp.system.bizdate}  \n");

        //这里区分一下是否HIVE
        if ("HIVE".equalsIgnoreCase(importFileReqBO.getSuitDb())) {
            odpsSql.append("and  not exists \n");
            odpsSql.append("(select\n");
            odpsSql.append("1\n");
            odpsSql.append("FROM\n");
            odpsSql.append("" + importFileReqBO.getTableName() + "_sl" + " AS b\n");
            // Each side's columns are cast to string where needed and joined with a fixed
            // separator, so a row counts as dirty only when every column matches. For example, id
            // int and name string give concat_ws(sep, cast(b.id as string ), b.name).
            odpsSql.append("where b.dt=${bdp.system.bizdate} and concat_ws('~_~'," + getColumn(importFileReqBO.getColumnBo(),
                    "b", "cast"));
            odpsSql.append(") = concat_ws('~_~'," + getColumn(importFileReqBO.getColumnBo(),
                    "a", "cast"));
            odpsSql.append("))\n");
            odpsSql.append(") as aa; \n");
        } else {
            // 非HIVE就用EXCEPT语法
            odpsSql.append(" EXCEPT\n");
            odpsSql.append(" select\n");
            odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()));
            odpsSql.append(" from " + importFileReqBO.getTableName() + "_sl" + " where dt = ${bdp.system.bizdate}\n");
            odpsSql.append(" ) aa\n");
            odpsSql.append(standardColumnStrBO.getJoinStr() + " \n");
            odpsSql.append("; \n");
        }


        odpsSql.append(" \n");
        odpsSql.append(" \n");
        odpsSql.append(" \n");
        odpsSql.append(" \n");
        return odpsSql.toString();
    }

    /**
     * Builds a comma-separated list of alias.column over every column, with blank names included.
     * When colType is "cast", each non-string column is wrapped in cast(... as string ); any other
     * colType lists the columns as they are.
     */
    public StringBuffer getColumn(List<ColumnBO> columnBo, String tableNameAbbr, String colType) {
        StringBuffer col = new StringBuffer();
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            // sortId puts a comma before every entry except the first.
            if (0 < sortId++) {
                col.append(",");
            }
            if ((!"string".equalsIgnoreCase(columnName.getColumnType().toLowerCase()))
                    && ("cast".equalsIgnoreCase(colType))) {
                col.append("cast(" + tableNameAbbr + "." + columnName.getColumnName() + " as string )\n");
            } else {
                col.append(tableNameAbbr + "." + columnName.getColumnName() + "\n");
            }

        }
        return col;
    }
}
