/*
 * Connects to a SQL Server named instance through Microsoft's JDBC driver, with serverName used as
 * the database name, and reads system tables to describe tables. When qryTableFlag is "table" it
 * lists every user table of that database by name. Otherwise it returns one TableBO with the
 * ordered columns of the source table. Comments are not read and come back as empty strings. No
 * schema filter is applied, and the result set and connection are closed in finally.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapLinkSqlServerService.class)
public class SwapLinkSqlServerServiceImpl implements SwapLinkSqlServerService {
    private static final Logger log = LoggerFactory.getLogger(SwapLinkSqlServerServiceImpl.class);
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(SwapLinkSqlServerServiceImpl.class);
    @Override
    public List<TableBO> linkSqlServer(DatabaseInfoBO queryDatabaseInfoBO) throws ZTBusinessException {
        List<TableBO> tableBOList = new ArrayList<>();
        Connection con = null;
        ResultSet rs = null;
        String ip =queryDatabaseInfoBO.getIpAddr();
        String port = queryDatabaseInfoBO.getPortNum();
        String serverName = queryDatabaseInfoBO.getServerName();

        // A missing driver, like any connection or query error below, raises ZTBusinessException.
        try {
            // The driver is checked on its own so that a missing driver reports its own message
            // instead of the generic connection failure.
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        } catch (ClassNotFoundException e) {
            logger.error("未找到SQLServer驱动");
            throw new ZTBusinessException("未找到SQLServer驱动");
        }
        try {
            String connectDB = "jdbc:sqlserver://"+ip+"\\SQLEXPRESS:"+port+";DatabaseName="+serverName;
            String user = queryDatabaseInfoBO.getUserName();
            String password = queryDatabaseInfoBO.getUserPass();
            // This login timeout is JVM-wide on DriverManager, shared with every other connection
            // opened through it.
            DriverManager.setLoginTimeout(3);
            con = DriverManager.getConnection(connectDB, user, password);
            logger.debug("连接数据库成功");
            Statement stmt = con.createStatement();
            logger.debug("开始查询表的列");
            // Any flag other than "table", null included, takes the column branch.
            if ("table".equalsIgnoreCase(queryDatabaseInfoBO.getQryTableFlag())) {
                // xtype 'U' selects user tables of the connected database in every schema. The
                // comment column is the literal '' so that TableBO gets an empty string, not null.
                String query = "select  " +
                        " " +
                        " c.name as table_name" +
                        ",'' as table_comment " +
                        " from sysobjects c " +
                        " where c.xtype='U' " +
                        "order by c.name";
                logger.info("query=====" + query);
                rs = stmt.executeQuery(query);
                while (rs.next()) {
                    TableBO tableBO = new TableBO();
                    tableBO.setTableName(rs.getString("table_name"));
                    tableBO.setTableComment(rs.getString("table_comment"));
                    tableBOList.add(tableBO);
                }
            } else {
                // Joining on user_type_id makes a user-defined type report its own name rather
                // than its base type. data_type and column_type both carry that name, and rows
                // come back in column_id order.
                String query = "select  " +
                        " " +
                        " c.name as table_name" +
                        ",'' as table_comment " +
                        ",a.name as column_name" +
                        ",b.name as data_type" +
                        ",b.name as column_type" +
                        ",'' as column_comment" +
                        ",column_id as ordinal_position" +
                        " from sys.columns  a \n" +
                        "join sys.types b on a.user_type_id=b.user_type_id\n" +
                        "join sysobjects c on a.object_id=c.id\n" +
                        "where c.xtype='U'\n" +
                        " and c.name='" + escapeSql(queryDatabaseInfoBO.getSourceTable()) + "'" +
                        " order by c.name,column_id";
                logger.debug("查询query=====" + query);
                rs = stmt.executeQuery(query);
                String table_comment = null;
                // One TableBO is returned even when the table has no columns or does not exist,
                // with an empty column list.
                TableBO tableBO = new TableBO();
                List<ColumnBO> columnBOList = new ArrayList<>();
                while (rs.next()) {
                    ColumnBO columnBO = new ColumnBO();
                    columnBO.setColumnName(rs.getString("column_name"));
                    columnBO.setDataType(rs.getString("data_type"));
                    columnBO.setColumnType(rs.getString("column_type"));
                    columnBO.setOrdinalPosition(rs.getString("ordinal_position"));
                    columnBO.setColumnComment(rs.getString("column_comment"));
                    // table_comment is the literal '' on every row, so the table comment ends up
                    // as an empty string whenever any column is found.
                    table_comment = rs.getString("table_comment");
                    columnBOList.add(columnBO);
                }
                // The name comes from the databaseTable field rather than the queried sourceTable.
                // Nullability and primary key flags are not set on the columns in this branch.
                tableBO.setTableName(queryDatabaseInfoBO.getDatabaseTable());
                tableBO.setTableComment(table_comment);
                tableBO.setColumnBOList(columnBOList);
                tableBOList.add(tableBO);
            }

        } catch (Exception e) {
            // Errors are printed and raised as a business error, never an empty or partial list.
            e.printStackTrace();
            // Any error after the driver check, including a query error, is reported with this one
            // message, and the cause is only printed.
            throw new ZTBusinessException("数据库连接失败");
        } finally {
            // Close errors are only printed, so they do not replace the result or an exception
            // already thrown.
            try {
                if(rs != null){
                    rs.close();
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
        // Doubles single quotes to keep the value inside its literal, for example O'Brien becomes
        // O''Brien. A null stays null and is concatenated as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
