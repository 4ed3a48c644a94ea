/*
 * Builds a Hive statement that rewrites the target table from one partition of the source table.
 * To each row it adds a start date, an end date taken from the next row with the same window keys,
 * and a sequence number within those keys. The request values are put into the SQL text as given,
 * and the only work done here is building that string.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.data.dwd.service.GoveGetAddSelfZipperStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetAddSelfZipperStringService.class)
public class GoveGetAddSelfZipperStringServiceImpl implements GoveGetAddSelfZipperStringService {

    private final static Logger log = LoggerFactory.getLogger(GoveGetAddSelfZipperStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetAddSelfZipperStringServiceImpl.class);

    @Override
    public String getStr(GetAddSelfZipperStrBO reqBO) throws ZTBusinessException {

        validateParam(reqBO);
        // The buffer first gets a comment header, which includes the current time as printed by
        // Date.toString, and then the statement itself.
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--生成" + reqBO.getSourceTableSort() + "的增量自拉链表\n");
        odpsSql.append("--********************************************************************--\n");

        // Turns off quoted-identifier handling, so the backquoted name further down is read as a
        // column regex.
        odpsSql.append("set hive.support.quoted.identifiers=None;\n");
        odpsSql.append("INSERT OVERWRITE TABLE " + reqBO.getTargetTableName() + "\n");
        odpsSql.append("SELECT *\n");
        odpsSql.append(",to_date(" + reqBO.getSourceTableSort() + ") as sjkssj,\n");
        // lead takes the sort value of the next row in the same window-key group, and the last row
        // of each group falls back to the literal end date, which leaves it open. Example: a key
        // with sort values d1 then d2 gets the pairs (d1, d2) and (d2, the literal).
        odpsSql.append("to_date(lead(" + reqBO.getSourceTableSort() + ",1,'9999-12-31') over (partition by " + reqBO.getSourceTableWindowKeys() + " order by " + reqBO.getSourceTableSort() + " ASC)) AS sjjssj \n");
        // rank numbers the rows of each key from 1, in ascending sort order, so rank 1 is the
        // oldest row.
        odpsSql.append(",row_number() over ( PARTITION BY " + reqBO.getSourceTableWindowKeys() + " ORDER BY " + reqBO.getSourceTableSort() + " ASC ) AS rank \n");
        odpsSql.append("FROM\n");
        // The pattern (key)?+.+ selects every column except the partition key, so that column is
        // not copied to the target, and only rows with the given partition value are read.
        odpsSql.append("( SELECT `(" + reqBO.getSourceTablePartitionKey() + ")?+.+` FROM " + reqBO.getSourceTableName() + " WHERE " + reqBO.getSourceTablePartitionKey() + " = '" + reqBO.getSourceTablePartitionValue() + "' ) tmp;\n");

        return odpsSql.toString();
    }

    /**
     * 校验
     *
     * @param reqBO
     */
    private void validateParam(GetAddSelfZipperStrBO reqBO) throws ZTBusinessException {

    }


}
