/*
 * Generates Hive CREATE TABLE scripts for requested table names from their structure in the
 * warehouse database set in properties. getHiveDdl decrypts the configured password, loads the
 * MYSQL_TO_HIVE_TYPE system parameters as a source-to-Hive type map, then for each table asks
 * SwapLinkMysqlService for its metadata and appends a header, the columns and the table options to
 * one buffer, in request order.
 */
package com.quanovio.data.service.busi.impl.hivedb;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.hivedb.GoveGetHiveDDlStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetHiveDDlStringService.class)
public class GoveGetHiveDDlStringServiceImpl implements GoveGetHiveDDlStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetHiveDDlStringServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GoveGetHiveDDlStringServiceImpl.class);


    /**
     * Connection settings for the warehouse queried for table metadata; the password is held
     * encrypted and decrypted with Druid's ConfigTools before use.
     */
    @Value("${bigdatahouse.ip}")
    private String ipAddr;

    @Value("${bigdatahouse.port}")
    private String portNum;

    @Value("${bigdatahouse.serverName}")
    private String serverName;

    @Value("${bigdatahouse.user}")
    private String userName;

    @Value("${bigdatahouse.password}")
    private String password;

    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkMysqlService swapLinkMysqlService;


    @Reference(interfaceClass = SwapQrySysParaListBusiService.class, version = "1.0.0", group = "data-governance-service")
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;




    @Override
    public StringBuffer getHiveDdl(ScriptDownloadReqBO reqBO) throws ZTBusinessException {
        StringBuffer hiveDdlSql = new StringBuffer();
        DatabaseInfoBO queryDatabaseInfoBO = new DatabaseInfoBO();

        queryDatabaseInfoBO.setIpAddr(ipAddr);
        queryDatabaseInfoBO.setPortNum(portNum);
        queryDatabaseInfoBO.setServerName(serverName);
        queryDatabaseInfoBO.setUserName(userName);
        // serverName doubles as the schema, so tables are looked up in the database of that name.
        queryDatabaseInfoBO.setTableSchema(serverName);

        // 解密密码
        try {
            // A decryption failure aborts the whole request with an IllegalStateException before
            // any remote call is made.
            queryDatabaseInfoBO.setUserPass(ConfigTools.decrypt(password));
        } catch (Exception e) {
            logger.error("数据仓库密码解密失败", e);
            throw new IllegalStateException("数据仓库密码解密失败", e);
        }

        // 查询mysql到hive的类型映射
        SwapQrySysParaListReqBO swapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
        swapQrySysParaListReqBO.setParaType("MYSQL_TO_HIVE_TYPE");
        SwapQrySysParaListRspBO qrySysParaList = swapQrySysParaListBusiService.qrySysParaList(swapQrySysParaListReqBO);
        // toMap throws IllegalStateException if two parameters share a code; a source type with no
        // entry later prints as null in the column type.
        Map<String, String> odpsType = qrySysParaList.getSysParaBOList()
                .stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));

        for (String tableName : reqBO.getTableNameList()) {
            // The same request object is reused for every table; only the source table changes
            // between iterations.
            queryDatabaseInfoBO.setSourceTable(tableName);
            // 根据原始表名，连接数据源，拼接hive语句
            List<TableBO> tableBOList = null;
            tableBOList = swapLinkMysqlService.linkMysql(queryDatabaseInfoBO);
            hiveDdlSql.append("--hive sql \n");
            hiveDdlSql.append("--********************************************************************--\n");
            hiveDdlSql.append("--author:" + reqBO.getUsername() + "\n");
            hiveDdlSql.append("--create time:" + new Date() + "\n");
            // Only the first TableBO returned is used; an empty result makes get(0) throw.
            hiveDdlSql.append("--创建表：" + tableBOList.get(0).getTableComment() + "\n");
            hiveDdlSql.append("--********************************************************************--\n");
            hiveDdlSql.append("CREATE TABLE  if not exists " + tableBOList.get(0).getTableName() + "(\n");
            //建表语句
            int sortId = 0;
            for (ColumnBO colList : tableBOList.get(0).getColumnBOList()) {
                if (StringUtils.isNotBlank(colList.getColumnName())) {
                    // sortId counts emitted columns, so a comma goes before every column but the
                    // first: for a, b, c the output is a, then ,b, then ,c. Blank-named columns
                    // are skipped without raising the count.
                    if (0 < sortId++) {
                        hiveDdlSql.append(",");
                    }
                    hiveDdlSql.append("`" + colList.getColumnName().trim() + "`");
                    hiveDdlSql.append("  " + odpsType.get(colList.getDataType()) + " ");
                    // Carriage returns become spaces so each column stays on one line.
                    hiveDdlSql.append(" comment \"" + colList.getColumnComment().replace("\r", " ") + " \" \n");
                }
            }
            hiveDdlSql.append(")\n");
            hiveDdlSql.append(" comment \"" + tableBOList.get(0).getTableComment() + "\"\n");
            //dwd 加 分区
            if (tableName.length() >= 3 && "dwd".equalsIgnoreCase(tableName.substring(0, 3).toLowerCase())) {
                hiveDdlSql.append(" PARTITIONED BY (dt string COMMENT \"分区字段，日期\") \n");
            }
            // Fields are declared as tilde-delimited, and a blank line separates the next table's
            // script.
            hiveDdlSql.append("row format delimited fields terminated by \"~\"; \n\n");
        }
        System.out.println(hiveDdlSql);
        return hiveDdlSql;
    }
}
