/*
 * Builds a Hive statement that combines one partition of a snapshot table with one partition of an
 * incremental table and overwrites table A with the result. For each set of window keys it keeps
 * only the row with the greatest sort value. The request values are put into the SQL text as
 * given, and nothing is run here.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.dwd.bo.GetAddToAllDataTableStrBO;
import com.quanovio.data.dwd.service.GoveGetAddToAllDataTableStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetAddToAllDataTableStringService.class)
public class GoveGetAddToAddToAllDataTableStringServiceImpl implements GoveGetAddToAllDataTableStringService {

    private final static Logger log = LoggerFactory.getLogger(GoveGetAddToAddToAllDataTableStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetAddToAddToAllDataTableStringServiceImpl.class);

    @Override
    public String getStr(GetAddToAllDataTableStrBO reqBO) throws ZTBusinessException {

        validateParam(reqBO);
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--生成" + reqBO.getSourceTableSort() + "的增量自拉链表\n");
        odpsSql.append("--********************************************************************--\n");

        odpsSql.append(" \n");
        // Turns off quoted-identifier handling, so the backquoted patterns are read as column
        // regexes.
        odpsSql.append("set hive.support.quoted.identifiers=None; \n");
        odpsSql.append("INSERT OVERWRITE TABLE " + reqBO.getTargetTableAName() + " \n");
        // The Java text \\` produces a backslash followed by a backquote in the output. The outer
        // pattern leaves out the helper rank column, so table A receives only the original
        // columns.
        odpsSql.append("SELECT \\`(rank)?+.+\\` FROM ( \n");
        odpsSql.append("SELECT *, \n");
        // Descending order makes rank 1 the newest row per key; row_number never repeats a number,
        // so when two rows tie only one of them is kept, and which one is not fixed.
        odpsSql.append("row_number() over (PARTITION BY " + reqBO.getSourceTableWindowKeys() + " ORDER BY " + reqBO.getSourceTableSort() + " DESC) as rank \n");
        odpsSql.append("FROM ( \n");
        // Each branch leaves out its own partition column, so for UNION ALL the remaining columns
        // of both tables must match in number and order.
        odpsSql.append("SELECT \\`(" + reqBO.getSourceTableZkPartitionKey() + ")?+.+\\` FROM " + reqBO.getSourceTableZkName() + " WHERE " + reqBO.getSourceTableZkPartitionKey() + " = '" + reqBO.getSourceTableZkPartitionValue() + "' \n");
        odpsSql.append("UNION ALL  \n");
        odpsSql.append("SELECT \\`(" + reqBO.getSourceTableIPartitionKey() + ")?+.+\\` FROM " + reqBO.getSourceTableIName() + " WHERE " + reqBO.getSourceTableIPartitionKey() + " = '" + reqBO.getSourceTableIPartitionValue() + "' \n");
        odpsSql.append(") tmp1 \n");
        // Example: key k has a snapshot row sorted d1 and an incremental row sorted d2, later than
        // d1; descending rank gives d2 rank 1, so only the incremental row is kept.
        odpsSql.append(") tmp2 WHERE rank =1 \n");
        odpsSql.append(" \n");

        return odpsSql.toString();
    }

    /**
     * 校验
     *
     * @param reqBO
     */
    private void validateParam(GetAddToAllDataTableStrBO reqBO) throws ZTBusinessException {
    }


}
