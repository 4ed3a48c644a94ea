package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 链接hive
 */
@Service(version = "1.0.0",group = "data-governance-service", interfaceClass = SwapLinkHiveService.class)
public class SwapLinkHiveServiceImpl implements SwapLinkHiveService {
    private static final Logger log = LoggerFactory.getLogger(SwapLinkHiveServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapLinkHiveServiceImpl.class);

    /**
     * Returns a list with either many name-only tables or exactly one table that carries its
     * columns, depending on qryTableFlag.
     */
    @Override
    public List<TableBO> linkHive(DatabaseInfoBO queryDatabaseInfoBO) throws ZTBusinessException {
        List<TableBO> tableBOList = new ArrayList<>();
        Connection connect = null;
        ResultSet resultSet = null;
        String ip = queryDatabaseInfoBO.getIpAddr();
        String port = queryDatabaseInfoBO.getPortNum();
        String serverName = queryDatabaseInfoBO.getServerName();
        try {
            // A missing driver gets its own message; the other failures below share one generic
            // message.
            Class.forName("org.apache.hive.jdbc.HiveDriver");
        } catch (ClassNotFoundException e) {
            logger.error("未找到hive驱动");
            throw new ZTBusinessException("未找到hive驱动");
        }
        try {
            String connectDB = "jdbc:hive2://" +ip+":"+port+ "/"+queryDatabaseInfoBO.getServerName();
            String user = queryDatabaseInfoBO.getUserName();
            String password = queryDatabaseInfoBO.getUserPass();
            connect = DriverManager.getConnection(connectDB,user,password);
            logger.debug( "连接数据库成功");
            Statement stmt = connect.createStatement();
            logger.debug("开始查询表的列");
            // The comparison ignores case, so "TABLE" also lists tables; any other value,
            // including null, takes the describe branch.
            if ("table".equalsIgnoreCase(queryDatabaseInfoBO.getQryTableFlag())){
                //查询该库下的所有表
                String query  ="show tables";
                logger.info("query====="+query);
                resultSet = stmt.executeQuery(query);
                while (resultSet.next()){
                    TableBO tableBO = new TableBO();
                    tableBO.setTableName(resultSet.getString(1));
                    tableBOList.add(tableBO);
                }
            }else {
                //查询该表字段
                String query  ="describe "+quoteIdentifier(queryDatabaseInfoBO.getSourceTable());
                logger.debug("查询query====="+query);
                resultSet = stmt.executeQuery(query);
                resultSet.getMetaData();
                String tableComment = null;
                TableBO tableBO = new TableBO();
                List<ColumnBO> columnBOList = new ArrayList<>();
                while(resultSet.next()){
                    String colName = resultSet.getString("col_name");
                    ColumnBO columnBO = new ColumnBO();

                    // Blank rows and rows starting with "#" are section markers, not columns;
                    // isBlank is checked first, so substring(0,1) never sees an empty string.
                    if (StringUtils.isBlank(colName) || "#".equalsIgnoreCase(colName.substring(0,1))){
                        // Expects the partition column's name three rows after this header and,
                        // matching names without regard to case, marks that column among those
                        // already collected with isPrimary "1"; only that one partition name is
                        // read.
                        if ("# Partition Information".equalsIgnoreCase(colName)){
                            //就查partition下的几行
                            resultSet.next();
                            resultSet.next();
                            resultSet.next();
                            String partitionName=resultSet.getString("col_name");
                            for (ColumnBO cnBO:columnBOList) {
                                if (partitionName.equalsIgnoreCase(cnBO.getColumnName())){
                                    cnBO.setIsPrimary("1");
                                }
                            }
                        }
                        continue;
                    }
                    columnBO.setColumnName(colName);
                    //获取字段类型
                    columnBO.setDataType(resultSet.getObject("data_type").toString());
                    //获取字段注释
                    columnBO.setColumnComment(resultSet.getString("comment"));
                    // Positions count only the rows that were kept and start at 1, so three real
                    // columns get "1", "2" and "3" even when marker rows come between them.
                    columnBO.setOrdinalPosition(String.valueOf(columnBOList.size() + 1));
                    columnBOList.add(columnBO);
                }
                tableBO.setTableName(queryDatabaseInfoBO.getSourceTable());
                // tableComment is never assigned in this branch, so the Hive table comment is
                // always null.
                tableBO.setTableComment(tableComment);
                tableBO.setColumnBOList(columnBOList);
                tableBOList.add(tableBO);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception in the try, including a SQLException or a null source table, comes
            // out as this single message with no cause attached.
            throw new ZTBusinessException("数据库连接失败");
        }finally {
            // Close errors are printed rather than thrown, so they never hide a result or an
            // earlier exception.
            try {
                if(resultSet != null) {
                    resultSet.close();
                }
                if(connect != null) {
                    connect.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        logger.debug("查询结果====="+"size="+tableBOList.size());
        return tableBOList;
    }

    /**
     * Splits on every dot, wraps each part in backticks, and doubles any backtick inside a part:
     * db.tab`x becomes `db`.`tab``x`. The -1 limit keeps empty parts, so "a." becomes `a`.``.
     */
    private static String quoteIdentifier(String name) {
        String[] parts = name.split("\\.", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append('`').append(parts[i].replace("`", "``")).append('`');
        }
        return sb.toString();
    }
}
