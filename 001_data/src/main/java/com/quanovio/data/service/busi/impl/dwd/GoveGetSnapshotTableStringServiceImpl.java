/*
 * Builds a Hive script that copies the whole source table into one partition of the snapshot table
 * and can first drop an older partition. Request values are put into the SQL text as given.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.dwd.bo.GetSnapshotTableStrBO;
import com.quanovio.data.dwd.service.GoveGetSnapshotTableStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetSnapshotTableStringService.class)
public class GoveGetSnapshotTableStringServiceImpl implements GoveGetSnapshotTableStringService {

    private final static Logger log = LoggerFactory.getLogger(GoveGetSnapshotTableStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetSnapshotTableStringServiceImpl.class);

    @Override
    public String getStr(GetSnapshotTableStrBO reqBO) throws ZTBusinessException {

        validateParam(reqBO);
        StringBuffer odpsSql = new StringBuffer();
        odpsSql.append("-- sql \n");
        odpsSql.append("--********************************************************************--\n");
        odpsSql.append("--author:\n");
        odpsSql.append("--create time:" + new Date() + "\n");
        odpsSql.append("--生成" + reqBO.getTableSourceName() + "的快照表\n");
        odpsSql.append("--********************************************************************--\n");

        // The drop is added only when dropDay has non-whitespace text, so without it earlier
        // partitions are kept.
        if (StringUtils.isNotBlank(reqBO.getDropDay())) {
            odpsSql.append("alter table " + reqBO.getTableZkName() + " drop partition (" + reqBO.getTableZkPartitionKey() + "=" + "'" + reqBO.getDropDay() + "'" + ");\n");
        }
        // INSERT OVERWRITE replaces only the named partition, so running it again with the same
        // value replaces that snapshot instead of adding rows.
        odpsSql.append("INSERT OVERWRITE TABLE " + reqBO.getTableZkName() + " PARTITION(" + reqBO.getTableZkPartitionKey() + "=" + "'" + reqBO.getTableZkPartitionValue() + "'" + ")\n");
        // SELECT * needs the source columns to line up with the snapshot table's non-partition
        // columns in number and order.
        odpsSql.append("SELECT * FROM " + reqBO.getTableSourceName() + ";\n");

        return odpsSql.toString();
    }

    /**
     * 校验
     *
     * @param reqBO
     */
    private void validateParam(GetSnapshotTableStrBO reqBO) throws ZTBusinessException {

    }


}
