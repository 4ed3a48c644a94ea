/*
 * Builds a three-statement Hive script that updates zipper table Z from snapshot table ZK and
 * change table ZZ. It first drops Z's open-end partition. It then inserts again every open ZK row
 * of the given partition: rows that match a ZZ row take ZZ's zip column as their end date, and
 * rows without a match keep their own start and end. Last, it adds all ZZ rows to Z. Dynamic
 * partitioning on the end column puts each row in the partition of its end value.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.dwd.bo.GetZipperTableStrBO;
import com.quanovio.data.dwd.service.GoveGetZipperTableStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetZipperTableStringService.class)
public class GoveGetZipperTableStringServiceImpl implements GoveGetZipperTableStringService {

    private final static Logger log = LoggerFactory.getLogger(GoveGetZipperTableStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetZipperTableStringServiceImpl.class);

    @Override
    public String getStr(GetZipperTableStrBO reqBO) throws ZTBusinessException {

        validateParam(reqBO);
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--生成" + reqBO.getTableZkName() + "的拉链表\n");
        odpsSql.append("--********************************************************************--\n");

        // Turns the comma list into prefixed columns for CONCAT; example: joinfields id,org gives
        // tmp1.id,tmp1.org and tmp2.id,tmp2.org. Spaces after commas are kept, and a null
        // joinfields throws NullPointerException.
        String tmp1Join = "tmp1." + reqBO.getJoinfields().replaceAll(",", ",tmp1.");
        String tmp2Join = "tmp2." + reqBO.getJoinfields().replaceAll(",", ",tmp2.");
        odpsSql.append("set hive.support.quoted.identifiers=None;\n");
        // Nonstrict mode is needed because the INSERT statements below give the end column no
        // static value.
        odpsSql.append("set hive.exec.dynamic.partition.mode=nonstrict;\n");
        // The open partition is dropped first because the INSERT INTO statements that follow add
        // rows and do not overwrite, so otherwise the open rows would appear twice.
        odpsSql.append("alter table " + reqBO.getTableZName() + " drop partition (" + reqBO.getTableZEndColumns() + "='9999-12-31'); \n");
        odpsSql.append("INSERT INTO TABLE " + reqBO.getTableZName() + " PARTITION(" + reqBO.getTableZEndColumns() + ") \n");
        odpsSql.append("SELECT \n");
        // The pattern leaves out the start, end and ZK partition columns, so start and end can be
        // added back explicitly with the end column last, where dynamic partitioning reads it.
        odpsSql.append("tmp1.\\`(" + reqBO.getTableZStartColumns() + "|" + reqBO.getTableZEndColumns() + "|" + reqBO.getTableZkPartitionKey() + ")?+.+\\`, \n");
        odpsSql.append("tmp1." + reqBO.getTableZStartColumns() + ", \n");
        // A matched row takes the date of ZZ's zip column as its end value, which moves it out of
        // the open partition.
        odpsSql.append("to_date(tmp2." + reqBO.getTableZZipColumns() + ") AS " + reqBO.getTableZEndColumns() + " \n");
        odpsSql.append("FROM ( \n");
        odpsSql.append("SELECT * FROM " + reqBO.getTableZkName() + " WHERE " + reqBO.getTableZkPartitionKey() + "=" + "'" + reqBO.getTableZkPartitionValue() + "'" + " AND " + reqBO.getTableZEndColumns() + " = '9999-12-31') tmp1 JOIN ( \n");
        odpsSql.append("SELECT * FROM " + reqBO.getTableZzName() + " WHERE " + reqBO.getTableZzSortColumns() + "=" + "'" + reqBO.getTableZzSortNumber() + "'" + ") tmp2  \n");
        // Rows match when their joined key columns are equal, and Hive's CONCAT returns null if
        // any key is null, so such rows never match.
        odpsSql.append("ON CONCAT(" + tmp1Join + ") = CONCAT(" + tmp2Join + ") \n");
        odpsSql.append("UNION ALL \n");
        odpsSql.append("SELECT \n");
        odpsSql.append("tmp1.\\`(" + reqBO.getTableZStartColumns() + "|" + reqBO.getTableZEndColumns() + "|" + reqBO.getTableZkPartitionKey() + ")?+.+\\`, \n");
        odpsSql.append("to_date(tmp1." + reqBO.getTableZStartColumns() + "), \n");
        odpsSql.append("to_date(tmp1." + reqBO.getTableZEndColumns() + ") \n");
        odpsSql.append("FROM ( \n");
        odpsSql.append("SELECT * FROM " + reqBO.getTableZkName() + " WHERE " + reqBO.getTableZkPartitionKey() + "=" + "'" + reqBO.getTableZkPartitionValue() + "'" + " AND " + reqBO.getTableZEndColumns() + " = '9999-12-31') tmp1 LEFT JOIN ( \n");
        odpsSql.append("SELECT * FROM " + reqBO.getTableZzName() + " WHERE " + reqBO.getTableZzSortColumns() + "=" + "'" + reqBO.getTableZzSortNumber() + "'" + ") tmp2  \n");
        odpsSql.append("ON CONCAT(" + tmp1Join + ") = CONCAT(" + tmp2Join + ") \n");
        // Keeps only the open rows with no ZZ match; their end value is copied unchanged, so they
        // go back into the open partition.
        odpsSql.append("WHERE CONCAT(" + tmp2Join + ") IS NULL; \n");
        odpsSql.append("INSERT INTO TABLE " + reqBO.getTableZName() + " PARTITION(" + reqBO.getTableZEndColumns() + ") \n");
        odpsSql.append("SELECT  \n");
        // Leaves out the start, end and ZZ sort columns and then adds start and end back so the
        // end column is last; the sort column is not copied to Z.
        odpsSql.append("\\`(" + reqBO.getTableZStartColumns() + "|" + reqBO.getTableZEndColumns() + "|" + reqBO.getTableZzSortColumns() + ")?+.+\\`, \n");
        odpsSql.append("" + reqBO.getTableZStartColumns() + ", \n");
        odpsSql.append("" + reqBO.getTableZEndColumns() + " \n");
        // This statement has no filter on the sort value, so every ZZ row is added, not only those
        // with tableZzSortNumber.
        odpsSql.append("FROM " + reqBO.getTableZzName() + "; \n");

        return odpsSql.toString();
    }

    /**
     * 校验
     *
     * @param reqBO
     */
    private void validateParam(GetZipperTableStrBO reqBO) throws ZTBusinessException {

    }


}
