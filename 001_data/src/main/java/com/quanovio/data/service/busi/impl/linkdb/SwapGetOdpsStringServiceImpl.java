/*
 * Builds ODPS CREATE TABLE statements from the column metadata stored for each requested table
 * name, one statement per name, in request order. Column rows come from the column-info table and
 * the optional table comment from the active table config; both are read per table. Each statement
 * is accumulated in a StringBuffer, terminated by a partition clause, a 90-day lifecycle and CRLF.
 * Comment text passes through escapeQuote before being placed inside single quotes.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.dao.TableColInfoDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.linkdb.bo.GetOdpsSqlListBO;
import com.quanovio.data.linkdb.bo.OdpsSqlBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.service.SwapGetOdpsStringService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.po.TableColInfoPO;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(interfaceClass = SwapGetOdpsStringService.class, group = "data-governance-service", version = "1.0.0")
public class SwapGetOdpsStringServiceImpl implements SwapGetOdpsStringService {
    private static final Logger log =  LoggerFactory.getLogger(SwapGetOdpsStringServiceImpl.class);

    @Reference(interfaceClass = SwapLinkOracleService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkOracleService swapLinkOracleService;

    @Autowired
    private TableInfoDao tableInfoDao;
    @Autowired
    private TableColInfoDao tableColInfoDao;

    //获取存入odps的列
    public GetOdpsSqlListBO createOdpsTable(SwapLinkdbReqBO reqBO) throws ZTBusinessException {
        GetOdpsSqlListBO linkdbRspBo = new GetOdpsSqlListBO();
        List<OdpsSqlBO> odpsSqlList = new ArrayList<>();
        // An empty table list yields a response with an empty statement list.
        for (String odpsTable : reqBO.getDatabaseTable()) {
            StringBuffer createTableSql = new StringBuffer();
            //query table column

            TableColInfoPO tableColInfoPO = new TableColInfoPO();
            tableColInfoPO.setTableName(odpsTable);
            // Columns are selected by table name only, with no status filter, and are emitted in
            // the order the DAO returns them.
            List<TableColInfoPO> getTableColInfoPOList = tableColInfoDao.getList(tableColInfoPO);
            //query table comment

            TableInfoPO tableInfoPO = new TableInfoPO();
            tableInfoPO.setDatabaseTable(odpsTable);
            tableInfoPO.setStatus("1");
            // The table config, by contrast, must be active (status "1").
            TableInfoPO queryTableInfoPO = tableInfoDao.getModelBy(tableInfoPO);

            for (TableColInfoPO colList : getTableColInfoPOList) {
                // The column with sortId 1 opens the statement and every other column is prefixed
                // with a comma. Example: id(1, bigint, "key") then name(2, string, "n") produce
                // "CREATE TABLE t(id  bigint  comment 'key' ,name  string  comment 'n' )".
                if (1 == colList.getSortId()) {
                    createTableSql.append("CREATE TABLE " + colList.getTableName() + "(" + colList.getColumnName());
                } else {
                    createTableSql.append("," + colList.getColumnName());
                }
                createTableSql.append("  " + colList.getDataType() + " ");
                createTableSql.append(" comment '" + escapeQuote(colList.getColumnComment()) + "' ");
            }
            createTableSql.append(")");
            // The table comment comes from the active table config; without one it is omitted.
            if (queryTableInfoPO != null) {
                createTableSql.append(" comment '" + escapeQuote(queryTableInfoPO.getDatabaseTableName()) + "'");
            }
            // Every generated table gets the same string partition column ds and the same
            // lifecycle.
            createTableSql.append(" PARTITIONED BY (ds string COMMENT '分区') LIFECYCLE 90;");
            createTableSql.append("\r\n");
            OdpsSqlBO odpsSqlBO = new OdpsSqlBO();
            // The buffer itself is stored, not a String copy.
            odpsSqlBO.setOdpsCreateTableSql(createTableSql);
            odpsSqlList.add(odpsSqlBO);
        }
        linkdbRspBo.setOdpsSqlList(odpsSqlList);
        return linkdbRspBo;
    }

    /**
     * Backslashes are doubled first so the backslash added before each quote is not doubled again:
     * it's becomes it\'s and a\b becomes a\\b. String.valueOf turns a null comment into the text
     * "null".
     */
    private static String escapeQuote(String text) {
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'");
    }

}
