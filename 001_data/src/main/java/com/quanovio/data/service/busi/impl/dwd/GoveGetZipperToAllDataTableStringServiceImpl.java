/*
 * Builds, without running it, a Hive script that copies the rows of a zipper source table into a
 * target table. Only rows whose end-date column equals the requested value are copied, and both
 * zipper date columns are left out of the output. The result is returned as one string: a comment
 * header, a setting, then the INSERT OVERWRITE statement.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.data.dwd.service.GoveGetZipperToAllDataTableStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 退链增量表
 */
@Service(version = "1.0.0", group="data-governance-service",interfaceClass = GoveGetZipperToAllDataTableStringService.class)
public class GoveGetZipperToAllDataTableStringServiceImpl implements GoveGetZipperToAllDataTableStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveGetZipperToAllDataTableStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetZipperToAllDataTableStringServiceImpl.class);

    @Override
    public String getStr(GetZipperToAllDataTableStrBO reqBO) throws ZTBusinessException {
        //校验参数
        this.validateParam(reqBO);

        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--生成"+reqBO.getSourceTableName()+"的增量自拉链表\n");
        odpsSql.append("--********************************************************************--\n");
        // With quoted identifiers set to None, Hive reads a backtick-quoted name in the SELECT
        // list as a regex over column names, which the column pattern below depends on.
        odpsSql.append("set hive.support.quoted.identifiers=None;\n");
        odpsSql.append("INSERT OVERWRITE TABLE "+reqBO.getTargetTableName()+" \n");
        odpsSql.append("SELECT \n");
        // The group is matched possessively, so it cannot give back characters. A column named
        // exactly like the start or end column matches the group and leaves nothing for .+, so it
        // is dropped. A longer name such as start-column plus "_x" still matches, and so does any
        // other column.
        odpsSql.append("\\`("+reqBO.getTableZStartColumns()+"|"+reqBO.getTableZEndColumns()+")?+.+\\` \n");
        odpsSql.append("FROM  \n");

        // Table and column names go in as given, and only the filter value is escaped. A null
        // value becomes the text null.
        odpsSql.append(""+reqBO.getSourceTableName()+" WHERE "+reqBO.getTableZEndColumns()+" = '"+escapeLiteral(reqBO.getTableZEndvalue())+"'  \n");

        odpsSql.append(" \n");
        return odpsSql.toString();
    }

    private void validateParam(GetZipperToAllDataTableStrBO reqBO) {
    }

    private static String escapeLiteral(Object value) {
        // Backslashes are doubled first, so those added for quotes are not doubled again; for
        // example O'Brien becomes O\'Brien.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

}
