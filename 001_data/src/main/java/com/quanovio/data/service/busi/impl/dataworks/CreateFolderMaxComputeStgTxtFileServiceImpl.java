/*
 * Builds an ODPS SQL script, as one string, that fills a table's _ad partition for the business
 * date. Unless the source is already incremental, it also fills the table's _dl partition.
 * createFolderMaxComputeStgTxt takes the table name, columns and swap mode from the request and
 * passes an empty buffer to getTxt, which appends the whole script to it. Placeholders such as
 * ${bdp.system.bizdate} and ${beforebizdate} are written as literal text and are not resolved
 * here.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.CreateFolderMaxComputeTxtFileService;
import com.quanovio.data.linkdb.bo.ColumnBO;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateFolderMaxComputeTxtFileService.class)
public class CreateFolderMaxComputeStgTxtFileServiceImpl implements CreateFolderMaxComputeTxtFileService {
    private static final Logger log = LoggerFactory.getLogger(CreateFolderMaxComputeStgTxtFileServiceImpl.class);
    /**
     * 创建MaxComputeStg的文本文件
     */
    public String createFolderMaxComputeStgTxt(CreateImportFileReqBO importFileReqBO){
        // getTxt appends into this buffer in place, so the returned string is exactly what getTxt
        // wrote.
        StringBuffer odpsSql = new StringBuffer();
        getTxt(odpsSql,importFileReqBO.getTableName(), importFileReqBO.getColumnBo(),importFileReqBO.getSwapMode());
        return odpsSql.toString();
    }

    /**生成增量数据*/
    public void getTxt(StringBuffer odpsSql, String tableName, List<ColumnBO> columnBo, String swapMode) {
        //转换字段
        StringBuffer colStr =  DataworksUtil.columnToStr(columnBo);
        // The header is made only of SQL comment lines; because it embeds new Date(), two calls
        // with the same input produce different text.
        odpsSql.append("--odps sql \r\n");
        odpsSql.append("--********************************************************************--\r\n");
        odpsSql.append("--author:devuser\r\n");
        odpsSql.append("--create time:"+new Date()+"\r\n");
        odpsSql.append("--全量数据转为增量数据\r\n");
        odpsSql.append("--********************************************************************--\r\n");
        odpsSql.append("---0-删除分区\n");
        // Target names are the input name plus a suffix: tableName "orders" writes to orders_ad
        // and, in the full-data branch, to orders_dl. The bizdate partition is dropped first
        // because the insert into that follows appends rows rather than replacing them.
        odpsSql.append("alter table "+tableName+"_ad drop if exists partition(dt='${bdp.system.bizdate}'); \n\n");
        odpsSql.append("---0-创建分区\n");
        odpsSql.append("alter table "+tableName+"_ad add if not exists partition(dt='${beforebizdate}'); \n\n");
        // The match is case-insensitive, so "ADD" also picks this branch; null or any other swap
        // mode falls through to the full-data branch.
        if ("add".equalsIgnoreCase(swapMode)){  //如果是增量数据
            odpsSql.append("--如果已是增量数据执行如下SQL\r\n");
            odpsSql.append( " insert into table "+tableName+"_ad PARTITION (dt=${bdp.system.bizdate})\n" );
            // distinct removes duplicate rows inside the bizdate partition before they are
            // appended.
            odpsSql.append(" select distinct\n");
            odpsSql.append(colStr);
            odpsSql.append(" from "+ tableName+" where dt=${bdp.system.bizdate};\r\n");
            odpsSql.append("\r\n");
        }else{
            odpsSql.append("--如果是全量同步的数据，执行后面的SQL\n");
            odpsSql.append("--用同步临时表bizdate天全量数据减去beforebizdate天的全量数据，得出当前增量数据\n");
            odpsSql.append("--bizdate=${bdp.system.bizdate}\n");
            odpsSql.append("--beforebizdate=${yyyymmdd-1}\n");
            // except keeps the rows of the bizdate full snapshot that are absent from the
            // beforebizdate snapshot, which are the new or changed rows.
            odpsSql.append("insert into table "+tableName+"_ad PARTITION (dt=${bdp.system.bizdate})\n");
            odpsSql.append(" select \n") ;
            odpsSql.append(colStr);
            odpsSql.append("from "+tableName+" where dt=${bdp.system.bizdate}\n");
            odpsSql.append("except\n");
            odpsSql.append("select \n");
            odpsSql.append(colStr);
            odpsSql.append("from "+tableName+" where dt=${beforebizdate}  ;\n");
            odpsSql.append("\n");
            odpsSql.append("\n");
            odpsSql.append("--用同步临时表beforebizdate天全量数据减去bizdate天的全量数据，得出当前减量数据\n");
            odpsSql.append("--bizdate=${bdp.system.bizdate}\n");
            odpsSql.append("--beforebizdate=${yyyymmdd-1}\n");
            // This is the reverse difference: rows in the beforebizdate snapshot that no longer
            // appear at bizdate. Overwrite replaces the partition, so reruns for the same date do
            // not pile up rows.
            odpsSql.append("insert OVERWRITE table "+tableName+"_dl PARTITION (dt=${bdp.system.bizdate})\n");
            odpsSql.append("SELECT \n");
            odpsSql.append(colStr);
            // The difference sits in a subquery aliased bb, and the outer select repeats the same
            // column list over it.
            odpsSql.append("FROM (select  \n");
            odpsSql.append(colStr);
            odpsSql.append("from "+tableName+" where dt=${beforebizdate}\n");
            odpsSql.append("except\n");
            odpsSql.append("select \n");
            odpsSql.append(colStr);
            odpsSql.append("from "+tableName+" where dt=${bdp.system.bizdate}) bb ;\n");
            odpsSql.append("\n");
        }
    }

}
