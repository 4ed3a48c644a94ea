/*
 * Builds the Flink SQL DDL text for one configured table as a single string. It opens with a
 * comment header and then has two CREATE TABLE statements: the incremental table (name plus _ad)
 * and the quality-data table (name plus _df). Each statement declares the table's ordinary columns
 * and a processing-time column. Each is bound to a Kafka topic of the same name, using JSON format
 * and bootstrap servers from configuration.
 */
package com.quanovio.data.service.busi.impl.flink;

import com.quanovio.data.constant.DataUtil;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.flink.service.GoveFinkDDlStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 获取FLINK DDL的语句
 */
@Service(version = "1.0.0", group="data-governance-service",interfaceClass = GoveFinkDDlStringService.class)
public class GoveFlinkDDlStringServiceImpl implements GoveFinkDDlStringService {
    private static final Logger log = LoggerFactory.getLogger(GoveFlinkDDlStringServiceImpl.class);
    @Value("${properties.bootstrap.servers}")
    private String propertiesBootstrapServers;

    @Override
    public  String getFlinkDDlString(CreateImportFileReqBO reqBO) throws ZTBusinessException{
        StringBuffer flinkDdlSql = new StringBuffer();
        flinkDdlSql.append("--flink sql \n");
        flinkDdlSql.append("--********************************************************************--\n");
        flinkDdlSql.append("--author:\n");
        flinkDdlSql.append("--create time:"+DataUtil.getDate("yyyy-MM-dd HH:mm:ss")+"\n");
        // Runs of carriage returns and newlines become one space, so the table description stays
        // inside its single SQL comment line.
        flinkDdlSql.append("--创建表："+String.valueOf(reqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ")+"\n");
        flinkDdlSql.append("--********************************************************************--)\n");
        flinkDdlSql.append("--同步库增量表\n");
        this.createSql(flinkDdlSql,reqBO,"","_ad");
        flinkDdlSql.append("--优质数据表\n");
        this.createSql(flinkDdlSql,reqBO,"","_df");
        return flinkDdlSql.toString();
    }

    /**
     * Appends one CREATE TABLE statement to the shared buffer; the table and topic name is prefix
     * + table name + suffix. Columns with a blank name, or a flag of "2" or "3", are left out.
     */
    public void createSql(StringBuffer flinkDdlSql,CreateImportFileReqBO importFileReqBO,String prefix,String suffix){
        flinkDdlSql.append("CREATE TABLE  "+prefix+importFileReqBO.getTableName()+suffix+"(\n");
        int sortId = 0;
        for(ColumnBO colList : importFileReqBO.getColumnBo()){
            if(StringUtils.isNotBlank(colList.getColumnName())) {
                if("2".equalsIgnoreCase(colList.getColumnFlag()) || "3".equalsIgnoreCase(colList.getColumnFlag()) ){// 不包含系统字段
                }else{
                    // The post-increment writes a comma before every kept column except the first.
                    // Columns id, name and ts, where ts is flagged 2, give `id` ... then ,`name`
                    // ... with no ts.
                    if (0 < sortId++) {
                        flinkDdlSql.append(",");
                    }
                    flinkDdlSql.append("`"+colList.getColumnName().trim()+"`");
                    // The column type is copied as given, so it must already be a valid Flink SQL
                    // type.
                    flinkDdlSql.append("  "+colList.getColumnType()+" ");
                    // Single quotes in the comment are doubled so the literal stays closed. A null
                    // comment stays null after the replace and is written as the text null.
                    flinkDdlSql.append(" comment '"+StringUtils.replace(colList.getColumnComment(), "'", "''")+"' \n");
                }
            }

        }
        // The comma before proctime is added only when at least one column was written. With no
        // columns, the statement holds just the proctime column.
        if (0 < sortId) {
            flinkDdlSql.append(",");
        }
        flinkDdlSql.append("proctime as PROCTIME() \n )\n");
        // The topic always equals the table name, and every table uses the fixed group id
        // testGroup. Each statement reads its topic from the earliest offset.
        flinkDdlSql.append(" WITH (\n" +
                "               'connector' = 'kafka',\n" +
                "               'topic' = '"+prefix+importFileReqBO.getTableName()+suffix+"',-- kafka使用的主题跟表名称一样\n" +
                "               'properties.bootstrap.servers' = '"+propertiesBootstrapServers+"',\n" +
                "               'properties.group.id' = 'testGroup',\n" +
                "               'format' = 'json',\n" +
                "               'scan.startup.mode' = 'earliest-offset'\n" +
                "              );\n");
        flinkDdlSql.append("\n\n");
    }

}
