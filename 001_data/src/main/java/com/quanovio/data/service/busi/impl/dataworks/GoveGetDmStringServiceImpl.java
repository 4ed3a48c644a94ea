/*
 * Builds the daily script that produces the full governed table (_dm) for the business date. It
 * takes the previous date's _dm partition, removes the rows that became invalid in this period,
 * and then adds this date's good data from _df. dmStr writes the partition steps and both inserts,
 * and queryKey supplies the FROM/WHERE of the rows to subtract, using primary-key columns when any
 * are flagged. ${bdp.system.bizdate} and ${beforebizdate} stay in the text as placeholders.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = GoveGetDmStringService.class)
public class GoveGetDmStringServiceImpl implements GoveGetDmStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveGetDmStringServiceImpl.class);

    /**
     * 上一周期全量(上一周期分区)-当期明细失效数据,再加上当期新增数据
     *
     * @param importFileReqBO
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public String dmStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        GoveGetSumStringServiceImpl.checkTableName(importFileReqBO.getTableName());
        StringBuffer odpsSql = new StringBuffer();
        String selectStr = "";
        String joinOneStr = "";
        String joinTwoStr = "";
        String whereStr = "";
        odpsSql.append("--odps sql \n");
        odpsSql.append("--*******************************************************************--\n");
        odpsSql.append("--author:jdoe\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--把治理过后的所有数据合并放在一个分区里\n");
        odpsSql.append("--********************************************************************--\n\n");
        //0、把治理过后的所有数据合并放在一个分区里
        //删除分区
        odpsSql.append("---0-删除分区\n");
        // Both inserts below append, so dropping today's partition first lets a rerun rebuild it
        // from scratch.
        odpsSql.append("alter table " + importFileReqBO.getTableName() + "_dm" + " drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        //创建分区
        odpsSql.append("---0-创建分区\n");
        // Makes sure the previous-date partition exists, so the read from dt=${beforebizdate}
        // below finds a partition even when no earlier run has written one.
        odpsSql.append("alter table " + importFileReqBO.getTableName() + "_dm" + " add if not exists partition(dt='${beforebizdate}');\n\n");
        //先求出上一周期全量(上一周期分区)-当期明细失效数据
        odpsSql.append("--1-- 上一周期全量总集  - 当期明细失效数据 \n");
        odpsSql.append("insert into   table " + importFileReqBO.getTableName() + "_dm" + " partition (dt=${bdp.system.bizdate}) \n");
        odpsSql.append("SELECT \n");
        // The two EXCEPT operands are built with the same columnToStr call, so their column lists
        // match in number and order.
        odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo() ) + " \n");
        odpsSql.append("from " + importFileReqBO.getTableName() + "_dm" + "\n");
        odpsSql.append("where dt = ${beforebizdate}  \n");
        odpsSql.append("EXCEPT \n");
        odpsSql.append("SELECT \n");
        odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo() ) + " \n");
        // 求关键字
        odpsSql.append(queryKey(importFileReqBO).toString());
        odpsSql.append(" \n \n \n");
        // 添加新增的量
        odpsSql.append("---2 添加新增的量\n");
        // This second insert appends all of today's _df rows to the kept old rows in the same
        // partition.
        odpsSql.append("insert into  table " + importFileReqBO.getTableName() + "_dm" + " partition (dt=${bdp.system.bizdate})\n");
        odpsSql.append("SELECT \n");
        odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo() ) + " \n");
        odpsSql.append("from " + importFileReqBO.getTableName() + "_df" + "\n");
        odpsSql.append("where dt = ${bdp.system.bizdate} ; \n");
        odpsSql.append(" \n \n \n");
        return odpsSql.toString();
    }

    /**
     * 按主键拼出当期明细失效数据的from/where部分
     *
     * @param importFileReqBO odps建表,对象为字段集合
     * @return
     */
    public StringBuffer queryKey(CreateImportFileReqBO importFileReqBO) {
        // For each column with isPrimary "1", it adds ad_ and df_ aliased columns, a dl-to-ad and
        // a dl-to-df equality join, and is-null and is-not-null tests. With keys id and code, the
        // join to ad is "dl.id = ad.id and dl.code = ad.code". A _dl row is then picked when all
        // its ad_ keys are null or all its df_ keys are not null.
        StringBuffer odpsSql = new StringBuffer();
        String selectStr = "";
        String joinOneStr = "";
        String joinTwoStr = "";
        String whereStr = "";
        String whereOneStr = "";
        String whereTwoStr = "";
        // 求关键字
        for (ColumnBO columnBO : importFileReqBO.getColumnBo()) {
            //primary key主键
            if ("1".equalsIgnoreCase(columnBO.getIsPrimary())) {
                selectStr = selectStr + ",ad." + columnBO.getColumnName() + "  as ad_" + columnBO.getColumnName() + ",df." + columnBO.getColumnName() + "  as df_" + columnBO.getColumnName();
                if (StringUtils.isNotBlank(joinOneStr)) {
                    joinOneStr = joinOneStr + " and ";
                }
                joinOneStr = joinOneStr + " dl." + columnBO.getColumnName() + " = ad." + columnBO.getColumnName();
                if (StringUtils.isNotBlank(joinTwoStr)) {
                    joinTwoStr = joinTwoStr + " and ";
                }
                joinTwoStr = joinTwoStr + " dl." + columnBO.getColumnName() + " = df." + columnBO.getColumnName();

                if (StringUtils.isNotBlank(whereOneStr)) {
                    whereOneStr = whereOneStr + " and ";
                }
                whereOneStr = whereOneStr + " ad_" + columnBO.getColumnName() + " is null ";
                if (StringUtils.isNotBlank(whereTwoStr)) {
                    whereTwoStr = whereTwoStr + " and ";
                }
                whereTwoStr = whereTwoStr + " df_" + columnBO.getColumnName() + " is not null ";
            }
        }
        // Both parts are filled together in the loop above, so whereStr is non-empty whenever
        // selectStr is.
        if (StringUtils.isNotBlank(whereOneStr) && StringUtils.isNotBlank(whereTwoStr)) {
            whereStr = whereStr + " ( " + whereOneStr + ") or (" + whereTwoStr + ")";
        }

        //如果关键字拿到了的话,使用key拼接失效规则
        if (StringUtils.isNotBlank(selectStr)) {
            // Wraps dl.* plus the aliased key columns as t, limiting _ad and _df to today's
            // partition inside the join conditions so that unmatched dl rows keep null key
            // columns.
            odpsSql.append("from (select dl.*" + selectStr + " from " + "" + importFileReqBO.getTableName() + "_dl" + " as dl \n");
            odpsSql.append("left join " + importFileReqBO.getTableName() + "_ad" + " as ad on " + joinOneStr + " and ad.dt = ${bdp.system.bizdate}  \n");
            odpsSql.append("left join " + importFileReqBO.getTableName() + "_df" + " as df on " + joinTwoStr + " and df.dt = ${bdp.system.bizdate}  \n");
            odpsSql.append("where dl.dt = ${bdp.system.bizdate}  \n");
            odpsSql.append(") t \n");
            odpsSql.append("where " + whereStr + ";\n");
        } else {
            // 求不出关键字,用差量表作为after image过来的结果直接作为表结果更新
            odpsSql.append("from " + importFileReqBO.getTableName() + "_dl\n");
            odpsSql.append("where dt = ${bdp.system.bizdate} ; \n");

        }

        return odpsSql;
    }
}
