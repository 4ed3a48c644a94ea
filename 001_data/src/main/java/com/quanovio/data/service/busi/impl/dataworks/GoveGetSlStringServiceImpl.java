/*
 * Builds a SQL script that rebuilds the day's _sl partition as the distinct rows of the matching
 * _dr partition. slSql holds the logic and is package-visible, so
 * GoveGetSlQualityStringServiceImpl can pass a suffixed table name while slStr passes the plain
 * one.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成脏数据表(_sl)的脚本: 脏数据明细表(_dr)去重后的数据(质量检测见GoveGetSlQualityStringServiceImpl)
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetSlStringService.class)
public class GoveGetSlStringServiceImpl implements GoveGetSlStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetSlStringServiceImpl.class);

    @Override
    public String slStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        return slSql(importFileReqBO, importFileReqBO.getTableName());
    }

    /**
     * @param tableName 表名(质量检测时带任务后缀), 读 tableName_dr 写 tableName_sl
     */
    static String slSql(CreateImportFileReqBO importFileReqBO, String tableName) {
        // Runs before any text is built; its return value is not used.
        GoveGetSumStringServiceImpl.checkTableName(tableName);
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("--odps sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:datauser\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        // A null description prints as the text null, and line breaks become one space, so the
        // text stays on this comment line.
        odpsSql.append("--" + String.valueOf(importFileReqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ") + "\n");
        odpsSql.append("--脏数据表,脏数据详细规则说明表去重后的数据\n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("---0-删除分区\n");
        odpsSql.append("alter table " + tableName + "_sl" + " drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        odpsSql.append("--1、脏数据明细去重得出脏数据\n");
        odpsSql.append("insert into table  " + tableName + "_sl" + "  partition (dt=${bdp.system.bizdate})\n");
        // select distinct over the table columns merges copies of a row that several rules flagged
        // into one _sl row. The audit columns of _dr are not selected.
        odpsSql.append("select distinct \n");
        odpsSql.append(DataworksUtil.columnToStr(importFileReqBO.getColumnBo()));
        odpsSql.append("from " + tableName + "_dr" + " where dt = ${bdp.system.bizdate} ; \n");
        odpsSql.append(" \n");
        return odpsSql.toString();
    }
}
