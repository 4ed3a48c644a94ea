/*
 * Connects to an Oracle database through the thin JDBC driver and reads the catalog views to
 * describe tables of one owner. When qryTableFlag is "table" it returns one TableBO per table,
 * optionally narrowed to a single table and optionally carrying each table's partition key column.
 * Otherwise it returns a single TableBO holding the ordered column list of the source table, with
 * primary key columns flagged from a second catalog query. All SQL is built by concatenation after
 * each caller value passes through escapeSql. The connection, the shared statement and the result
 * set in rs are closed in finally.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Published as a Dubbo service under version 1.0.0 and the data-governance-service group, so
 * callers must ask for that same version and group.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapLinkOracleService.class)
public class SwapLinkOracleServiceImpl implements SwapLinkOracleService {
    private static final Logger log = LoggerFactory.getLogger(SwapLinkOracleServiceImpl.class);
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(SwapLinkOracleServiceImpl.class);

    /**
     *
     * @param queryDatabaseInfoBO 1.ipAddr 2.portNum 3.serverName 4.userName 5.userPass 6.qryTableFlag 7.tableSchema
     *                            8.sourceTable 9.partitionColumn
     */
    @Override
    public List<TableBO> linkOracle(DatabaseInfoBO queryDatabaseInfoBO) throws ZTBusinessException {
            // A blank service name raises ZTBusinessException before connecting. Any other failure
            // is caught below and raised as ZTBusinessException too, so no partial list is returned.
            Connection con = null;
            Statement stmt = null;

            String ip = queryDatabaseInfoBO.getIpAddr();
            String port = queryDatabaseInfoBO.getPortNum();
            String serverName = queryDatabaseInfoBO.getServerName();
            String userName = queryDatabaseInfoBO.getUserName();
            String userPass = queryDatabaseInfoBO.getUserPass();
            ResultSet rs = null;
            List<TableBO> tableBOList = new ArrayList<>();
            TableBO tableBO = null;
            if (StringUtils.isEmpty(queryDatabaseInfoBO.getServerName())) {
                throw new ZTBusinessException("数据库服务名不能为空！");
            }
            try {
                // Loads the Oracle driver by name; if it is absent, the ClassNotFoundException
                // falls into the general catch and becomes the same business error as a failed
                // login.
                Class.forName("oracle.jdbc.driver.OracleDriver");
                // DriverManager keeps one login timeout for the whole JVM, so this 3-second limit
                // also applies to every other connection opened through DriverManager.
                DriverManager.setLoginTimeout(3);
                // Uses the host:port:SID form, so serverName is read as a SID; for example host h,
                // port 1521 and name ORCL give jdbc:oracle:thin:@h:1521:ORCL.
                con = DriverManager.getConnection("jdbc:oracle:thin:@" + ip + ":" + port + ":" + serverName, userName, userPass);

                // Two statements are needed because a Statement closes its open ResultSet when it
                // runs a new query; stmt1 drives the outer table loop while stmt runs the
                // per-table partition queries.
                Statement stmt1 = con.createStatement();
                stmt = con.createStatement();

                // The match ignores case, and any other value, null included, takes the column
                // branch.
                if ("table".equalsIgnoreCase(queryDatabaseInfoBO.getQryTableFlag())) {
                    // The owner is wrapped in upper() because Oracle stores unquoted names in
                    // upper case; a schema given as hr matches owner HR.
                    String query = " " +
                            "select  a.TABLE_NAME  as table_name " +
                            "        ,a.COMMENTS as table_comment " +
                            "from   all_tab_comments a " +
                            " where table_type='TABLE' " +
                            " and a.OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "')";

                    // A non-blank source table narrows the list to at most that one table, again
                    // compared in upper case.
                    if (StringUtils.isNotBlank(queryDatabaseInfoBO.getSourceTable())) {
                        query = " " +
                                "select  a.TABLE_NAME  as table_name " +
                                "        ,a.COMMENTS as table_comment " +
                                "from   all_tab_comments a " +
                                " where table_type='TABLE' " +
                                " and a.OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "')" +
                                " and a.table_name = upper('" + escapeSql(queryDatabaseInfoBO.getSourceTable()) + "')";
                    }
                    logger.info("query=====" + query);
                    rs = stmt1.executeQuery(query);
                    while (rs.next()) {
                        tableBO = new TableBO();
                        tableBO.setTableName(rs.getString("table_name"));
                        tableBO.setTableComment(rs.getString("table_comment"));
                        // The partitionColumn value only acts as a switch and is not used in the
                        // query.
                        if(StringUtils.isNotBlank(queryDatabaseInfoBO.getPartitionColumn())){
                            String sql = "SELECT column_name as partition_column FROM all_part_key_columns " +
                                    "WHERE OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "') AND NAME = '" + escapeSql(tableBO.getTableName()) + "'";
                            ResultSet partitionRs = stmt.executeQuery(sql);
                            logger.info("partitionColumnSql=========" + sql);
                            // Only the first returned key column is kept, so a multi-column
                            // partition key yields one name. A table without a partition key keeps
                            // a null partition column.
                            if(partitionRs.next()){
                                tableBO.setPartitionColumn(partitionRs.getString("partition_column"));
                            }
                        }
                        tableBOList.add(tableBO);
                    }
                } else {
                    // Joins the table, column-comment and column views on owner, table and column
                    // name. data_type turns integer NUMBER columns into 'varchar2': NUMBER(10)
                    // gives data_type varchar2 and column_type number, while NUMBER(10,2) gives
                    // number for both.
                    String query = "" +
                            "select" +
                            "  a.TABLE_NAME  as table_name" +
                            "         ,a.COMMENTS as table_comment" +
                            "         ,b.COLUMN_NAME as column_name" +
                            "         ,c.data_length as column_length" +
                            "         ,c.NULLABLE as nullable" +
                            "         ,case when c.data_type ='NUMBER'  and (data_scale=0 or data_scale is null)  then" +
                            "                                        'varchar2'" +
                            "                                      else lower(c.data_type)  " +
                            "          end as data_type" +
                            "         ,lower(c.data_type)  as column_type" +
                            "         ,b.COMMENTS  as column_comment" +
                            "         ,c.COLUMN_ID as ordinal_position" +
                            " from   all_tab_comments a,all_col_comments b,all_tab_columns c" +
                            " where  a.TABLE_NAME=b.table_name" +
                            " and a.table_name=c.TABLE_NAME" +
                            " and b.COLUMN_NAME=c.COLUMN_NAME" +
                            " and a.OWNER = b.OWNER " +
                            " and a.OWNER = c.OWNER " +
                            " and a.OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "')" +
                            " and b.OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "')" +
                            " and c.OWNER = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "')" +
                            " and a.TABLE_NAME = upper('" + escapeSql(queryDatabaseInfoBO.getSourceTable()) + "')" +
                            " order by c.COLUMN_ID";


                    logger.info("query=====" + query);

                    rs = stmt1.executeQuery(query);
                    String table_comment = null;
                    // The TableBO is built even when no rows come back, so an unknown table yields
                    // one entry with an empty column list and a null comment.
                    tableBO = new TableBO();
                    List<ColumnBO> columnBOList = new ArrayList<>();
                    while (rs.next()) {
                        ColumnBO columnBO = new ColumnBO();
                        columnBO.setColumnName(rs.getString("column_name"));
                        columnBO.setDataType(rs.getString("data_type"));
                        columnBO.setColumnType(rs.getString("column_type"));
                        columnBO.setOrdinalPosition(rs.getString("ordinal_position"));
                        columnBO.setColumnComment(rs.getString("column_comment"));
                        // Every row of the join repeats the same table comment, so keeping the
                        // last one is enough.
                        table_comment = rs.getString("table_comment");
                        // NULLABLE is 'N' for NOT NULL columns, giving isNull "0"; any other value
                        // gives "1".
                        if ("N".equals(rs.getString("nullable"))) {
                            columnBO.setIsNull("0");
                        } else {
                            columnBO.setIsNull("1");
                        }
                        columnBOList.add(columnBO);
                    }
                    // The name comes from the databaseTable field, not from the queried
                    // sourceTable.
                    tableBO.setTableName(queryDatabaseInfoBO.getDatabaseTable());
                    tableBO.setTableComment(table_comment);
                    tableBO.setColumnBOList(columnBOList);
                    // The list holds the same TableBO, so the primary key flags set below still
                    // show up in the returned result.
                    tableBOList.add(tableBO);

                    // 查询主键字段
                    String queryPk = "" +
                            "select col.column_name as column_name " +
                            "from all_constraints con,all_cons_columns col " +
                            "where con.owner=col.owner and con.constraint_name=col.constraint_name and con.constraint_type='P' " +
                            "and con.owner = upper('" + escapeSql(queryDatabaseInfoBO.getTableSchema()) + "') " +
                            "and col.table_name = upper('" + escapeSql(queryDatabaseInfoBO.getSourceTable()) + "')";
                    logger.info("query=====" + queryPk);
                    // Primary key columns are found through constraints of type 'P' owned by the
                    // schema on the source table.
                    rs = stmt1.executeQuery(queryPk);
                    List<String> primaryKeyColumnList = new ArrayList<>();
                    while (rs.next()) {
                        primaryKeyColumnList.add(rs.getString("column_name"));
                    }
                    // Names are matched exactly, and a column that is not a key keeps an unset
                    // isPrimary rather than "0".
                    if (!CollectionUtils.isEmpty(primaryKeyColumnList)) {
                        for (String key : primaryKeyColumnList) {
                            for (ColumnBO columnBO : tableBO.getColumnBOList()) {
                                if (key.equals(columnBO.getColumnName())) {
                                    columnBO.setIsPrimary("1");
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Errors are printed and raised as a business error, never a partly filled list.
                e.printStackTrace();
                // Every failure gets this one message, even a query error after a successful
                // login; the cause is only printed.
                throw new ZTBusinessException("数据库连接失败");
            } finally {
                // Close errors are printed and not rethrown, so they do not replace the returned
                // list or an exception already in flight.
                try {
                    if(rs != null){
                        rs.close();
                    }
                    if(stmt != null){
                        stmt.close();
                    }
                    if (con != null) {
                        con.close();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return tableBOList;

    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its SQL literal, turning O'Brien
        // into O''Brien. A null stays null and is concatenated as the text null, so a missing
        // schema is searched as upper('null').
        return value == null ? null : value.replace("'", "''");
    }
}
