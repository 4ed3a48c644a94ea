package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 链接mysql
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapLinkMysqlService.class)
public class SwapLinkMysqlServiceImpl implements SwapLinkMysqlService {
    private static final Logger log = LoggerFactory.getLogger(SwapLinkMysqlServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapLinkMysqlServiceImpl.class);

    /**
     * 连接mysql数据库获取表字段和分区字段
     */
    @Override
    public List<TableBO> linkMysql(DatabaseInfoBO queryDatabaseInfoBO) throws ZTBusinessException {
        String ip = queryDatabaseInfoBO.getIpAddr();
        String port = queryDatabaseInfoBO.getPortNum();
        String serverName = queryDatabaseInfoBO.getServerName();
        Connection con = null;
        //驱动程序
        String driver = "com.mysql.jdbc.Driver";
        //连接url
        String url = "jdbc:mysql://" + ip + ":" + port + "/" + serverName;
        //用户名
        String user = queryDatabaseInfoBO.getUserName();
        //密码
        String password = queryDatabaseInfoBO.getUserPass();
        // Filled by one of the two branches below and returned; it stays empty if the schema or
        // table matches nothing.
        List<TableBO> tableBOList = new ArrayList<>();
        TableBO tableBO = null;
        try {
            //加载驱动程序
            Class.forName(driver);
            //1.getConnection()方法，连接MySQL数据库！！
            DriverManager.setLoginTimeout(3);
            // DriverManager's login timeout is a JVM-wide static setting, so this 3-second limit
            // also applies to any other DriverManager connection made in the same process.
            con = DriverManager.getConnection(url, user, password);
            if (!con.isClosed()) {
                logger.info( "数据库连接成功");
            }
            //2.statement对象，用来执行SQL语句！！
            PreparedStatement statement = null;
            ResultSet resultSet = null;
            // The comparison ignores case; any other qryTableFlag value, including null, asks for
            // column details of sourceTable.
            if ("table".equalsIgnoreCase(queryDatabaseInfoBO.getQryTableFlag())) {
                String query = " select  a.TABLE_NAME  as table_name " +
                        "        ,a.table_comment from" +
                        "   information_schema.TABLES a " +
                        " where a.table_schema = ?";
                // A non-blank sourceTable adds a second placeholder, and the bind at the matching
                // check below fills it, so the query text and the bound parameters always agree.
                if (StringUtils.isNotBlank(queryDatabaseInfoBO.getSourceTable())){
                    query = " select  a.TABLE_NAME  as table_name " +
                            "        ,a.table_comment from" +
                            "   information_schema.TABLES a " +
                            " where a.table_schema = ?"+
                            " and a.table_name = ?";
                }
                //3.ResultSet类，用来存放获取的结果集！！
                logger.info("query====="+query);
                statement = con.prepareStatement(query);
                statement.setString(1, queryDatabaseInfoBO.getTableSchema());
                if (StringUtils.isNotBlank(queryDatabaseInfoBO.getSourceTable())){
                    statement.setString(2, queryDatabaseInfoBO.getSourceTable());
                }
                resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    tableBO = new TableBO();
                    tableBO.setTableName(resultSet.getString("table_name"));
                    tableBO.setTableComment(resultSet.getString("table_comment"));
                    // A non-blank partitionColumn on the request is only a switch that turns on
                    // the per-table partition lookup; its value is never used.
                    if (StringUtils.isNotBlank(queryDatabaseInfoBO.getPartitionColumn())){
                        String sql = "SELECT partition_name part, partition_expression as partition_column, partition_description, table_rows FROM INFORMATION_SCHEMA.PARTITIONS WHERE table_schema = ? AND table_name = ?;";
                        PreparedStatement partitionStatement = con.prepareStatement(sql);
                        partitionStatement.setString(1, queryDatabaseInfoBO.getTableSchema());
                        partitionStatement.setString(2, tableBO.getTableName());
                        ResultSet partitionResultSet = partitionStatement.executeQuery();
                        logger.info("partitionColumnSql========="+sql);
                        // Only the first partition row's expression is kept; a table split into
                        // many partitions still gets a single partitionColumn value.
                        if (partitionResultSet.next()) {
                            tableBO.setPartitionColumn(partitionResultSet.getString("partition_column"));
                        }
                    }
                    tableBOList.add(tableBO);
                }
            } else {
                // The left join to key_column_usage limited to the PRIMARY constraint gives 'P'
                // for a primary-key column and 'C' for every other column, because a missing join
                // row fails the equality. Rows come back in column order.
                String sql = "SELECT a.table_name as table_name, a.table_comment" +
                        "  as table_comment, b.column_name " +
                        " as column_name, lower(b.data_type) as data_type, b.column_type as column_type, b.column_comment" +
                        "  as column_comment, b.ordinal_position as ordinal_position, " +
                        " b.is_nullable as is_nullable, " +
                        " if(c.column_name=b.column_name,'P','C') as primary_key " +
                        " FROM information_schema.TABLES a join information_schema.COLUMNS b on " +
                        "a.table_schema=b.table_schema and a.table_name=b.table_name left join information_schema.key_column_usage c on " +
                        "a.table_schema=c.table_schema and a.table_name=c.table_name and c.column_name=b.column_name" +
                        " and c.CONSTRAINT_NAME = 'PRIMARY' WHERE a.table_schema = ? " +
                        "AND a.table_name = ?" +
                        " ORDER BY b.ordinal_position;";
                statement = con.prepareStatement(sql);
                statement.setString(1, queryDatabaseInfoBO.getTableSchema());
                statement.setString(2, queryDatabaseInfoBO.getSourceTable());
                resultSet = statement.executeQuery();
                logger.info("sql========="+sql);
                String tableComment = null;
                tableBO = new TableBO();
                List<ColumnBO> columnBOList = new ArrayList<>();
                while (resultSet.next()) {
                    ColumnBO columnBO = new ColumnBO();
                    columnBO.setColumnName(resultSet.getString("column_name"));
                    columnBO.setDataType(resultSet.getString("data_type"));
                    columnBO.setColumnType(resultSet.getString("column_type"));
                    columnBO.setOrdinalPosition(resultSet.getString("ordinal_position"));
                    columnBO.setColumnComment(resultSet.getString("column_comment"));
                    columnBO.setIsPrimary(resultSet.getString("primary_key"));
                    columnBO.setIsNull(resultSet.getString("is_nullable"));
                    //获取长度
                    boolean status = resultSet.getString("column_type").contains("(");
                    if (status) {
                        // Takes the text between the first "(" and the first ")", so varchar(255)
                        // gives "255", decimal(10,2) gives "10,2", and a type without parentheses
                        // such as text gets no length.
                        String objStr = resultSet.getString("column_type").substring(resultSet.getString("column_type").indexOf("(") + 1, resultSet.getString("column_type").indexOf(")"));
                        columnBO.setColumnLength(objStr);
                    }
                    //是否为空
                    if ("NO".equals(columnBO.getIsNull())) {
                        // information_schema reports "NO" for NOT NULL columns; that becomes "0"
                        // and every other value becomes "1".
                        columnBO.setIsNull("0");
                    } else {
                        columnBO.setIsNull("1");
                    }
                    //是否为主键
                    if ("P".equals(columnBO.getIsPrimary())) {
                        // Changes the query's 'P' or 'C' marker into "1" for a primary-key column
                        // and "0" for any other.
                        columnBO.setIsPrimary("1");
                    } else {
                        columnBO.setIsPrimary("0");
                    }
                    // All rows belong to the same table, so overwriting the comment on each row
                    // leaves that table's comment.
                    tableComment = resultSet.getString("table_comment");
                    columnBOList.add(columnBO);
                }
                tableBO.setTableName(queryDatabaseInfoBO.getSourceTable());
                tableBO.setTableComment(tableComment);
                tableBO.setColumnBOList(columnBOList);
                //没有查询到主键后,就去查询下普通字段
                if (CollectionUtils.isEmpty(columnBOList)) {
                    // Runs only when the key-aware query returned no rows; it reads the same
                    // columns without key_column_usage.
                    String sql1 = "SELECT a.table_name as table_name, a.table_comment" +
                            "  as table_comment, b.column_name " +
                            " as column_name, lower(b.data_type) as data_type, b.column_type as column_type, b.column_comment" +
                            "  as column_comment, b.ordinal_position as ordinal_position, " +
                            " b.is_nullable as is_nullable " +
                            " FROM information_schema.TABLES a join information_schema.COLUMNS b on " +
                            "a.table_schema=b.table_schema and a.table_name=b.table_name WHERE a.table_schema = ? " +
                            "AND a.table_name = ?" +
                            " ORDER BY b.ordinal_position;";
                    statement = con.prepareStatement(sql1);
                    statement.setString(1, queryDatabaseInfoBO.getTableSchema());
                    statement.setString(2, queryDatabaseInfoBO.getSourceTable());
                    resultSet = statement.executeQuery();
                    logger.info("sql1========="+sql1);
                    while (resultSet.next()) {
                        ColumnBO columnBO = new ColumnBO();
                        columnBO.setColumnName(resultSet.getString("column_name"));
                        columnBO.setDataType(resultSet.getString("data_type"));
                        columnBO.setColumnType(resultSet.getString("column_type"));
                        columnBO.setOrdinalPosition(resultSet.getString("ordinal_position"));
                        columnBO.setColumnComment(resultSet.getString("column_comment"));
                        // isPrimary is never set here, so the check below sees null and every
                        // column from this query gets "0".
                        columnBO.setIsNull(resultSet.getString("is_nullable"));
                        //获取长度
                        boolean status = resultSet.getString("column_type").contains("(");
                        if (status) {
                            String objStr = resultSet.getString("column_type").substring(resultSet.getString("column_type").indexOf("(") + 1, resultSet.getString("column_type").indexOf(")"));
                            columnBO.setColumnLength(objStr);
                        }
                        //是否为空
                        if ("NO".equals(columnBO.getIsNull())) {
                            columnBO.setIsNull("0");
                        } else {
                            columnBO.setIsNull("1");
                        }
                        //是否为主键
                        if ("P".equals(columnBO.getIsPrimary())) {
                            columnBO.setIsPrimary("1");
                        } else {
                            columnBO.setIsPrimary("0");
                        }
                        tableComment = resultSet.getString("table_comment");
                        columnBOList.add(columnBO);
                    }
                    // The table name was already set before the fallback ran; only the comment and
                    // the column list need to be set again.
                    tableBO.setTableComment(tableComment);
                    tableBO.setColumnBOList(columnBOList);
                }
                // This branch always adds exactly one TableBO, even when both queries return no
                // rows and its column list is empty.
                tableBOList.add(tableBO);
            }
            //关闭连接
            resultSet.close();
            // The finally block calls close again; closing a connection that is already closed has
            // no effect under JDBC.
            con.close();
            logger.info("数据库已关闭连接");
        } catch (ClassNotFoundException e) {
            // Catch order matters: ClassNotFoundException and SQLException get specific messages,
            // and every other exception, such as a null column_type while parsing lengths, falls
            // through to the query-failed message.
            logger.info("数据库驱动没有安装");
            throw new ZTBusinessException("数据库驱动没有安装");
        } catch (SQLException e) {
            // Any SQLException, whether from logging in or from a later query, is reported as a
            // connection failure, and the original exception is not attached.
            logger.info("数据库连接失败");
            throw new ZTBusinessException("数据库连接失败");
        } catch (Exception e) {
            throw new ZTBusinessException("数据库查询失败");
        } finally {
            try {
                // Errors while closing here are swallowed, so they never replace the result or a
                // business exception already thrown.
                if (null != con) {
                    con.close();
                }
            } catch (SQLException e) {
            }
        }
        // In "table" mode this holds one entry per matching table, and in column mode it holds
        // exactly one entry.
        return tableBOList;
    }

}
