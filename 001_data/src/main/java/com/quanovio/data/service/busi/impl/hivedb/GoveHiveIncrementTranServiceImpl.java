/*
 * Builds the text of a Hive SQL script that fills incremental tables from a source table, without
 * running it. hiveIncrementTran creates an empty buffer and getSql appends everything to it. Swap
 * mode "add" copies the current partition into the "_ad" table. Any other mode writes set
 * differences between two date partitions into "_ad" (added rows) and "_dl" (removed rows). The
 * partition values stay as literal ${...} placeholders in the script.
 */
package com.quanovio.data.service.busi.impl.hivedb;

import com.quanovio.data.constant.DataUtil;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.hivedb.GoveHiveIncrementTranService;
import com.quanovio.data.service.busi.impl.dataworks.DataworksUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveHiveIncrementTranService.class)
public class GoveHiveIncrementTranServiceImpl implements GoveHiveIncrementTranService {

    private static final Logger log = LoggerFactory.getLogger(GoveHiveIncrementTranServiceImpl.class);



    @Override
    public StringBuffer hiveIncrementTran(CreateImportFileReqBO reqBO) throws ZTBusinessException {
        // The buffer is filled in place by getSql, so the returned object is the same one passed
        // in.
        StringBuffer sql = new StringBuffer();
        getSql(sql,reqBO);
        return sql;
    }

    /**
     * 拼接脚本内容
     * @param sql
     * @param reqBO
     */
    public void getSql(StringBuffer sql,CreateImportFileReqBO reqBO){
        // The column list is built once and appended after every select, so all of the queries
        // project the same columns in the same order.
        StringBuffer colStr = DataworksUtil.columnToStr(reqBO.getColumnBo());
        sql.append("--hive sql \n");
        sql.append("--********************************************************************--\n");
        sql.append("--author:\n");
        sql.append("--create time:" + DataUtil.getDate("yyyy-MM-dd HH:mm:ss") + "\n");
        // Line breaks in the table description are replaced by spaces so the header stays one "--"
        // comment line; for example "orders\r\nlog" becomes "orders log", and a null description
        // prints as "null".
        sql.append("--hive的增量转换脚本（"+String.valueOf(reqBO.getTableNameContent()).replaceAll("[\\r\\n]+", " ")+"）\n");
        sql.append("--********************************************************************--)\n");
        // The comparison ignores case, and a null swap mode or any value other than "add" takes
        // the full-snapshot branch.
        if("add".equalsIgnoreCase(reqBO.getSwapMode())){
            sql.append("--如果已是增量数据执行如下SQL\r\n");
            // In the add branch the source partition already holds only new rows, so its distinct
            // rows are appended to the "_ad" partition for the same date.
            sql.append(" insert into table "+reqBO.getTableName()+"_ad"+" PARTITION (dt=${bdp.system.bizdate})\n");
            sql.append(" select distinct\n");
            sql.append(colStr);
            sql.append(" from "+ reqBO.getTableName() + " where dt=${bdp.system.bizdate};\r\n");
            sql.append("\r\n");
        }else {
            sql.append("--如果是全量同步的数据，执行后面的SQL\n");
            sql.append("--用同步临时表bizdate天全量数据减去beforebizdate天的全量数据，得出当前增量数据\n");
            sql.append("--bizdate=${bdp.system.bizdate}\n");
            sql.append("--beforebizdate=${bdp.system.beforebizdate}\n");
            // Rows present at bizdate but absent at beforebizdate are new or changed rows.
            sql.append("insert into table "+reqBO.getTableName()+"_ad"+" PARTITION (dt=${bdp.system.bizdate})\n");
            sql.append(" select \n");
            sql.append(colStr);
            sql.append("from "+ reqBO.getTableName() +" where dt=${bdp.system.bizdate}\n");
            sql.append("except\n");
            sql.append("(select \n");
            sql.append(colStr);
            sql.append("from "+ reqBO.getTableName() + " where dt=${bdp.system.beforebizdate} ) ;\n");
            sql.append("\n");
            sql.append("\n");
            sql.append("--用同步临时表beforebizdate天全量数据减去bizdate天的全量数据，得出当前减量数据\n");
            sql.append("--bizdate=${bdp.system.bizdate}\n");
            sql.append("--beforebizdate=${bdp.system.beforebizdate}\n");
            // The removals use OVERWRITE, so rerunning replaces that day's "_dl" partition, while
            // "_ad" uses insert into and a rerun appends again.
            sql.append("insert OVERWRITE table "+reqBO.getTableName()+"_dl"+" PARTITION (dt=${bdp.system.bizdate})\n");
            sql.append("SELECT \n");
            sql.append(colStr);
            // Removed rows are rows present at beforebizdate but gone at bizdate; the difference
            // is wrapped in a derived table aliased bb.
            sql.append("FROM (select  \n");
            sql.append(colStr);
            sql.append("from "+ reqBO.getTableName() + " where dt=${bdp.system.beforebizdate}\n");
            sql.append("except\n");
            sql.append("(select \n");
            sql.append(colStr);
            sql.append("from "+ reqBO.getTableName() +  " where dt=${bdp.system.bizdate})) bb ;\n");
            sql.append("\n");
        }
    }


}
