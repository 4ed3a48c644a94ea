/*
 * Starts a server with SourceDbServer that serves the Oracle, SQL Server and Hive URLs on one
 * port, and creates source tables there and in the MariaDB database bigdatahouse. It then
 * registers the four data sources through the insert service and adds one table_info row per
 * source. The tests call the link services, column storage, the ODPS and Hive DDL builders and the
 * table queries, and compare the results as joined strings. Helper methods filter out other tests'
 * tables and sort names. Tests that need stored columns call insertColumns themselves, so they do
 * not depend on the order in which tests run.
 */
package com.quanovio.data.linkdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.hivedb.GoveGetHiveDDlStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapGetDbTableService;
import com.quanovio.data.linkdb.service.SwapGetOdpsStringService;
import com.quanovio.data.linkdb.service.SwapInsertTableColInfoService;
import com.quanovio.data.linkdb.service.SwapLinkGetDatabaseService;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.table.bo.GoveCreateTargetTableNameReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListRspBO;
import com.quanovio.data.table.bo.SwapQryTableColumnInfoReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListRspBO;
import com.quanovio.data.table.bo.SwapUpdateTableInfoReqBO;
import com.quanovio.data.table.bo.TableColumnBO;
import com.quanovio.data.table.service.GoveCreateTargetTableNameService;
import com.quanovio.data.table.service.SwapQryDaTableListService;
import com.quanovio.data.table.service.SwapQryTableColumnInfoService;
import com.quanovio.data.table.service.SwapQryTableColumnListService;
import com.quanovio.data.table.service.SwapUpdateTableInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.stubs.SourceDbServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Linking source databases: MySQL (the MariaDB database bigdatahouse, also the warehouse the Hive DDL service reads) and
 * Oracle, SQL Server and Hive (the SourceDbServer stand-in), their tables and columns, the columns stored for the
 * exchange tables and the DDL text made from them.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class LinkdbTest extends GovernanceTest {

    @Autowired
    private SwapLinkMysqlService mysqlService;
    @Autowired
    private SwapLinkOracleService oracleService;
    @Autowired
    private SwapLinkSqlServerService sqlServerService;
    @Autowired
    private SwapLinkHiveService hiveService;
    @Autowired
    private SwapLinkGetDatabaseService getDatabaseService;
    @Autowired
    private SwapGetDbTableService getDbTableService;
    @Autowired
    private SwapInsertTableColInfoService insertTableColInfoService;
    @Autowired
    private SwapGetOdpsStringService odpsStringService;
    @Autowired
    private GoveGetHiveDDlStringService hiveDdlService;
    @Autowired
    private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;
    @Autowired
    private GoveCreateTargetTableNameService targetTableNameService;
    @Autowired
    private SwapQryDaTableListService daTableListService;
    @Autowired
    private SwapQryTableColumnInfoService tableColumnInfoService;
    @Autowired
    private SwapQryTableColumnListService tableColumnListService;
    @Autowired
    private SwapUpdateTableInfoService updateTableInfoService;
    @Autowired
    private JdbcTemplate jdbc;

    private int port;

    /** The four source databases with two tables each, registered as data sources of the department 链库测试. */
    @BeforeAll
    void sources() throws Exception {
        port = SourceDbServer.start();
        // The MySQL tables are dropped and re-created on each run. lk_orders has a primary key and
        // comments, and dwd_lk_sales is range-partitioned on sale_year.
        run("jdbc:mysql://127.0.0.1:3306/", "dataplat", "dataplat", "CREATE DATABASE IF NOT EXISTS bigdatahouse DEFAULT CHARSET utf8mb4",
            "DROP TABLE IF EXISTS bigdatahouse.lk_orders, bigdatahouse.dwd_lk_sales",
            "CREATE TABLE bigdatahouse.lk_orders (id BIGINT NOT NULL COMMENT '订单号', customer VARCHAR(64) NOT NULL COMMENT '客户',"
                + " amount DECIMAL(10,2) COMMENT '金额', PRIMARY KEY (id)) COMMENT '订单'",
            "CREATE TABLE bigdatahouse.dwd_lk_sales (id INT COMMENT '编号', sale_year INT COMMENT '年份', total DOUBLE COMMENT '合计')"
                + " COMMENT '销售' PARTITION BY RANGE (sale_year) (PARTITION p1 VALUES LESS THAN (2026), PARTITION p2 VALUES LESS THAN MAXVALUE)");
        // EMP has a primary key and comments only on the table and on ENAME. SALES is
        // range-partitioned on SALE_DATE.
        run(url("OR"), "scott", "tiger", "CREATE TABLE EMP (EMPNO NUMBER(10) PRIMARY KEY, ENAME VARCHAR2(50) NOT NULL, SAL NUMBER(10,2))",
            "COMMENT ON TABLE EMP IS '员工'", "COMMENT ON COLUMN EMP.ENAME IS '姓名'",
            "CREATE TABLE SALES (ID NUMBER(10), SALE_DATE DATE) PARTITION BY RANGE (SALE_DATE) (PARTITION P1 VALUES LESS THAN (MAXVALUE))");
        // The SQL Server tables carry no comments, so their stored columns later get empty
        // descriptions.
        run(url("SS"), "sa", "sapw", "CREATE TABLE Orders (id INT PRIMARY KEY, customer NVARCHAR(40), created DATETIME)",
            "CREATE TABLE Items (id INT, name VARCHAR(20))");
        // lk_visit has a partition column dt, which the Hive link result marks on the column.
        run(url("HIVE"), "hive", "hive", "CREATE TABLE lk_visit (id BIGINT COMMENT '编号', page STRING COMMENT '页面') PARTITIONED BY (dt STRING COMMENT '日期')",
            "CREATE TABLE lk_user (uid INT, name STRING)");
        // Rows from earlier runs are removed: resource bindings, table_info by code prefix or by
        // name, stored columns, and the department's data sources.
        jdbc.update("DELETE FROM table_resource_info WHERE database_table_id LIKE 'lkcs%'");
        jdbc.update("DELETE FROM table_info WHERE database_code LIKE 'lkcs%'"
            + " OR database_table IN ('lk_orders', 'LK_ORA_EMP', 'lk_ss_orders', 'lk_visit')");
        jdbc.update("DELETE FROM table_col_info WHERE table_name IN ('lk_orders', 'LK_ORA_EMP', 'lk_ss_orders', 'lk_visit')");
        jdbc.update("DELETE FROM database_info WHERE dept_name = '链库测试'");
        // Each row holds the type, port, server name, user and password of one source. Only MySQL
        // uses its own fixed port.
        String[][] sources = {{"MS", "3306", "bigdatahouse", "dataplat", "dataplat"}, {"OR", "" + port, "ORCL", "scott", "tiger"},
            {"SS", "" + port, "shop", "sa", "sapw"}, {"HIVE", "" + port, "ods", "hive", "hive"}};
        for (String[] s : sources) {
            GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
            req.setDeptName("链库测试");
            req.setDatabaseType(s[0]);
            req.setIpAddr("127.0.0.1");
            req.setPortNum(s[1]);
            req.setServerName(s[2]);
            req.setUserName(s[3]);
            req.setUserPass(s[4]);
            req.setSysCode("LKCS");
            req.setSysName("链库系统");
            // Only the MySQL source is registered with a schema.
            req.setTableSchema(s[0].equals("MS") ? "bigdatahouse" : null);
            req.setName("张三");
            req.setUserId(7L);
            req.setOperMode("数据源管理");
            // The insert service answers code "0" for each source it registers.
            assertEquals("0", insertDatabaseService.insertDatabaseInfoBusi(req).getCode());
            // Flat triples of type, source table and warehouse table. indexOf finds the triple's
            // start, so for OR, i is 3, the source is EMP and the warehouse table is LK_ORA_EMP.
            String[] table = {"MS", "lk_orders", "lk_orders", "OR", "EMP", "LK_ORA_EMP", "SS", "Orders", "lk_ss_orders", "HIVE", "lk_visit", "lk_visit"};
            int i = Arrays.asList(table).indexOf(s[0]);
            // code() reads the database code that the insert service just assigned, so this must
            // follow the insert. The row id is that code followed by i.
            jdbc.update("INSERT INTO table_info (database_table_id, database_code, source_table, database_table, status, update_time)"
                + " VALUES (?, ?, ?, ?, '1', NOW())", code(s[0]) + i, code(s[0]), table[i + 1], table[i + 2]);
        }
    }

    /**
     * Any type other than OR or SS gets the Hive URL. The SQL Server URL names the SQLEXPRESS
     * instance along with the port.
     */
    private String url(String type) {
        return type.equals("OR") ? "jdbc:oracle:thin:@127.0.0.1:" + port + ":ORCL" : type.equals("SS")
            ? "jdbc:sqlserver://127.0.0.1\\SQLEXPRESS:" + port + ";DatabaseName=shop" : "jdbc:hive2://127.0.0.1:" + port + "/ods";
    }

    /**
     * Runs the statements in order on one connection. Try-with-resources closes the statement and
     * the connection even when a statement fails.
     */
    private static void run(String url, String user, String pass, String... sqls) throws Exception {
        try (Connection c = DriverManager.getConnection(url, user, pass); Statement s = c.createStatement()) {
            for (String sql : sqls) {
                s.execute(sql);
            }
        }
    }

    /**
     * queryForObject needs exactly one row per type in the department. The delete in the fixture
     * keeps it so across reruns.
     */
    private String code(String type) {
        return jdbc.queryForObject("SELECT database_code FROM database_info WHERE dept_name = '链库测试' AND database_type = ?",
            String.class, type);
    }

    /** A data source as the link services take it: plain password, flag "table" or "col". */
    private DatabaseInfoBO source(String type, String flag, String table) {
        // Port and server name come from the stored row, but the password is set in plain per
        // type. The schema defaults to the user name, and the MySQL tests replace it.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM database_info WHERE database_code = ?", code(type));
        DatabaseInfoBO bo = new DatabaseInfoBO();
        bo.setDatabaseType(type);
        bo.setIpAddr("127.0.0.1");
        bo.setPortNum((String) row.get("port_num"));
        bo.setServerName((String) row.get("server_name"));
        bo.setUserName((String) row.get("user_name"));
        bo.setTableSchema((String) row.get("user_name"));
        bo.setUserPass(type.equals("MS") ? "dataplat" : type.equals("OR") ? "tiger" : type.equals("SS") ? "sapw" : "hive");
        bo.setQryTableFlag(flag);
        bo.setSourceTable(table);
        // The Oracle and SQL Server column results come back named by this value, such as ods_emp
        // and ods_Orders.
        bo.setDatabaseTable("ods_" + table);
        return bo;
    }

    /** Table names in alphabetical order (the dictionary queries list them in no set order). */
    /**
     * Other tests keep their tables in the same MariaDB source database: this test's are the lk ones (and the
     * stand-in databases' upper-case ones).
     */
    private static boolean ours(String table) {
        // A name counts as this test's if it contains "lk_" or starts upper case, so EMP, SALES,
        // Items and Orders pass. An empty name would throw on charAt(0).
        return table.contains("lk_") || Character.isUpperCase(table.charAt(0));
    }

    private static List<String> names(List<TableBO> tables) {
        // Filters first and then sorts, so the order compared does not depend on the dictionary
        // query.
        return tables.stream().map(TableBO::getTableName).filter(LinkdbTest::ours).sorted().collect(Collectors.toList());
    }

    private static String partitions(List<TableBO> tables) {
        // Produces name=partitionColumn pairs sorted by name. A table with no partition prints as
        // "=null".
        return tables.stream().filter(t -> ours(t.getTableName())).sorted(java.util.Comparator.comparing(TableBO::getTableName))
            .map(t -> t.getTableName() + "=" + t.getPartitionColumn()).collect(Collectors.joining(","));
    }

    private static String columns(TableBO table) {
        // Each column becomes name:type:isPrimary, and ":comment" is added only when the comment
        // is non-empty.
        return table.getColumnBOList().stream().map(c -> c.getColumnName() + ":" + c.getDataType() + ":" + c.getIsPrimary()
            + (c.getColumnComment() == null || c.getColumnComment().isEmpty() ? "" : ":" + c.getColumnComment()))
            .collect(Collectors.joining(","));
    }

    @Test
    void linkMysqlListsTablesWithTheirPartitionAndReadsColumns() {
        DatabaseInfoBO tables = source("MS", "table", null);
        tables.setTableSchema("bigdatahouse");
        // With partitionColumn set to "1", the table list carries each table's partition column,
        // back-quoted for MySQL.
        tables.setPartitionColumn("1");
        assertEquals("dwd_lk_sales=`sale_year`,lk_orders=null", partitions(mysqlService.linkMysql(tables)));
        DatabaseInfoBO cols = source("MS", "col", "lk_orders");
        cols.setTableSchema("bigdatahouse");
        TableBO orders = mysqlService.linkMysql(cols).get(0);
        // isPrimary is 1 for the key and 0 for the other columns, and types come back lower case
        // without their length.
        assertEquals("lk_orders 订单 id:bigint:1:订单号,customer:varchar:0:客户,amount:decimal:0:金额", orders.getTableName() + " "
            + orders.getTableComment() + " " + columns(orders));
        // The varchar length comes back separately as 64. isNull is 0 for the NOT NULL customer
        // column and 1 for the nullable amount.
        assertEquals("64 0 1", orders.getColumnBOList().get(1).getColumnLength() + " " + orders.getColumnBOList().get(1).getIsNull()
            + " " + orders.getColumnBOList().get(2).getIsNull());
        cols.setSourceTable("dwd_lk_sales");
        // The partitioned table's columns are read the same way, and sale_year is not marked.
        assertEquals("id:int:0:编号,sale_year:int:0:年份,total:double:0:合计", columns(mysqlService.linkMysql(cols).get(0)));
        cols.setUserPass("wrong");
        // A wrong password comes back as a business exception with the connection-failure message.
        assertEquals("数据库连接失败", message(() -> mysqlService.linkMysql(cols)));
    }

    @Test
    void linkOracleListsTablesWithTheirPartitionAndReadsColumnsAndPrimaryKey() {
        DatabaseInfoBO tables = source("OR", "table", null);
        // No schema is overridden here, so the Oracle lookup uses the user name scott.
        tables.setPartitionColumn("1");
        assertEquals("EMP=null,SALES=SALE_DATE", partitions(oracleService.linkOracle(tables)));
        // The lower-case table name still finds EMP.
        TableBO emp = oracleService.linkOracle(source("OR", "col", "emp")).get(0);
        // Unlike MySQL, columns outside the primary key get a null isPrimary, not 0.
        assertEquals("ods_emp 员工 EMPNO:varchar2:1,ENAME:varchar2:null:姓名,SAL:number:null", emp.getTableName() + " "
            + emp.getTableComment() + " " + columns(emp));
        // isNull is 0 for the NOT NULL ENAME and 1 for SAL.
        assertEquals("0 1", emp.getColumnBOList().get(1).getIsNull() + " " + emp.getColumnBOList().get(2).getIsNull());
        DatabaseInfoBO noService = source("OR", "table", null);
        noService.setServerName("");
        // An empty service name gets its own message rather than the connection failure.
        assertEquals("数据库服务名不能为空！", assertThrows(ZTBusinessException.class, () -> oracleService.linkOracle(noService)).getMessage());
        DatabaseInfoBO wrongPort = source("OR", "table", null);
        wrongPort.setPortNum("1");
        assertEquals("数据库连接失败", message(() -> oracleService.linkOracle(wrongPort)));
    }

    @Test
    void linkSqlServerListsTablesAndReadsColumns() {
        assertEquals(Arrays.asList("Items", "Orders"), names(sqlServerService.linkSqlServer(source("SS", "table", null))));
        TableBO orders = sqlServerService.linkSqlServer(source("SS", "col", "Orders")).get(0);
        // Every SQL Server column, the primary key id included, comes back with a null isPrimary,
        // and NVARCHAR is reported as varchar.
        assertEquals("ods_Orders id:int:null,customer:varchar:null,created:datetime:null", orders.getTableName() + " " + columns(orders));
        DatabaseInfoBO wrongPort = source("SS", "table", null);
        wrongPort.setPortNum("1");
        assertEquals("数据库连接失败", message(() -> sqlServerService.linkSqlServer(wrongPort)));
    }

    @Test
    void linkHiveListsTablesAndReadsColumnsWithThePartitionColumnMarked() {
        assertEquals(Arrays.asList("lk_user", "lk_visit"), names(hiveService.linkHive(source("HIVE", "table", null))));
        TableBO visit = hiveService.linkHive(source("HIVE", "col", "lk_visit")).get(0);
        // The partition column dt is listed last and marked with isPrimary 1.
        assertEquals("lk_visit id:bigint:null:编号,page:string:null:页面,dt:string:1:日期", visit.getTableName() + " " + columns(visit));
        DatabaseInfoBO wrongPort = source("HIVE", "table", null);
        wrongPort.setPortNum("1");
        assertEquals("数据库连接失败", message(() -> hiveService.linkHive(wrongPort)));
    }

    @Test
    void getDatabaseLinksByTypeAndChecksItsInput() throws Exception {
        // A stored source is referred to by unid with a masked password and link flag "1".
        DatabaseInfoBO stored = source("MS", "table", null);
        stored.setUnid(jdbc.queryForObject("SELECT unid FROM database_info WHERE database_code = ?", Long.class, code("MS")));
        stored.setUserPass("******");
        stored.setLinkDatabaseFlag("1");
        stored.setTableSchema(null);
        stored.setServerName("bigdatahouse");
        // With no schema and the database name given as the server name, the link returns no
        // tables.
        assertEquals(0, getDatabaseService.getDatabase(stored).size());
        stored.setUserPass("******");
        stored.setTableSchema("bigdatahouse");
        // With the schema given, the masked password still links, using the stored source found by
        // unid.
        assertEquals(Arrays.asList("dwd_lk_sales", "lk_orders"), names(getDatabaseService.getDatabase(stored)));
        DatabaseInfoBO encrypted = source("HIVE", "table", null);
        // A password encrypted with Druid's ConfigTools is accepted for a source that is not
        // looked up by unid.
        encrypted.setUserPass(ConfigTools.encrypt("hive"));
        assertEquals(Arrays.asList("lk_user", "lk_visit"), names(getDatabaseService.getDatabase(encrypted)));
        stored.setUserPass("******");
        stored.setUnid(-1L);
        // An unknown unid with a masked password is refused because no stored source exists.
        assertEquals("未查询到该数据源", message(() -> getDatabaseService.getDatabase(stored)));
        String[][] required = {{"databaseType", "必传参数数据库类型【databaseType】为空"}, {"ipAddr", "必传参数数据库地址【ipAddr】为空"},
            {"portNum", "必传参数数据库端口【portNum】为空"}, {"serverName", "必传参数数据库服务名【serverName】为空"},
            {"userName", "必传参数数据库用户名【userName】为空"}, {"userPass", "必传参数数据库密码【userPass】为空"}};
        // Some fields are cleared to "" and others to null, so both forms are checked to be
        // refused.
        for (String[] field : required) {
            DatabaseInfoBO bo = source("SS", "table", null);
            clear(field[0]).accept(bo);
            assertEquals(field[1], message(() -> getDatabaseService.getDatabase(bo)));
        }
    }

    private static Consumer<DatabaseInfoBO> clear(String field) {
        switch (field) {
            case "databaseType": return b -> b.setDatabaseType("");
            case "ipAddr": return b -> b.setIpAddr(null);
            case "portNum": return b -> b.setPortNum("");
            case "serverName": return b -> b.setServerName(null);
            case "userName": return b -> b.setUserName("");
            // The default branch covers userPass.
            default: return b -> b.setUserPass(null);
        }
    }

    private static String message(org.junit.jupiter.api.function.Executable call) {
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    @Test
    void getDbTableListsTheTablesOfEachStoredDataSource() {
        // Expected table lists per type, after the ours() filter and sorting.
        String[][] expected = {{"MS", "[dwd_lk_sales, lk_orders]"}, {"OR", "[EMP, SALES]"}, {"SS", "[Items, Orders]"}, {"HIVE", "[lk_user, lk_visit]"}};
        for (String[] e : expected) {
            SwapLinkdbReqBO req = new SwapLinkdbReqBO();
            req.setDatabaseCode(code(e[0]));
            assertEquals(e[1], names(getDbTableService.getDbTable(req).getTableName()).toString());
        }
        SwapLinkdbReqBO unknown = new SwapLinkdbReqBO();
        unknown.setDatabaseCode("no_such_code");
        assertEquals("未查询到数据库配置！", assertThrows(ZTBusinessException.class, () -> getDbTableService.getDbTable(unknown)).getMessage());
    }

    private List<TableBO> insertColumns(String... tables) {
        SwapLinkdbReqBO req = new SwapLinkdbReqBO();
        req.setDatabaseTable(Arrays.asList(tables));
        return insertTableColInfoService.insertTableColInfo(req).getTableName();
    }

    /**
     * Rows come out as name:type:sort_id:oper_status in column order.
     */
    private String stored(String table) {
        return jdbc.queryForList("SELECT CONCAT(column_name, ':', data_type, ':', sort_id, ':', oper_status) FROM table_col_info"
            + " WHERE table_name = ? ORDER BY sort_id", String.class, table).toString();
    }

    @Test
    void insertTableColInfoStoresTheSourceColumnsWithOdpsTypesAndTheTableComment() {
        // The rows are removed first, so this first insert records status 'a'.
        jdbc.update("DELETE FROM table_col_info WHERE table_name IN ('lk_orders', 'LK_ORA_EMP', 'lk_visit')");
        insertColumns("lk_orders", "LK_ORA_EMP");
        // decimal maps to double and varchar to string, and a sync_time datetime column is
        // appended as the fourth column.
        assertEquals("[id:bigint:1:a, customer:string:2:a, amount:double:3:a, sync_time:datetime:4:a]", stored("lk_orders"));
        // SAL's NUMBER(10,2) becomes double, while EMPNO, reported as varchar2, becomes string.
        assertEquals("[EMPNO:string:1:a, ENAME:string:2:a, SAL:double:3:a, sync_time:datetime:4:a]", stored("LK_ORA_EMP"));
        // The source table comments are copied into table_info. Sorting DESC puts lk_orders first
        // because "lk_ord" sorts after "LK_ORA".
        assertEquals(Arrays.asList("订单", "员工"), jdbc.queryForList("SELECT database_table_name FROM table_info WHERE database_table"
            + " IN ('lk_orders', 'LK_ORA_EMP') ORDER BY database_table DESC", String.class));
        insertColumns("lk_visit");
        // The Hive partition column dt is stored as an ordinary third column.
        assertEquals("[id:bigint:1:a, page:string:2:a, dt:string:3:a, sync_time:datetime:4:a]", stored("lk_visit"));
        insertColumns("lk_orders");
        // Inserting the same table again rewrites its columns with status 'm'.
        assertEquals("[id:bigint:1:m, customer:string:2:m, amount:double:3:m, sync_time:datetime:4:m]", stored("lk_orders"));
        assertEquals("未查询到归集库的表配置！", assertThrows(ZTBusinessException.class, () -> insertColumns("no_such_table")).getMessage());
    }

    @Test
    void createOdpsTableWritesTheStoredColumnsAsOdpsDdl() {
        // Stores the columns here so the DDL does not depend on which tests ran before.
        insertColumns("lk_orders", "lk_ss_orders");
        SwapLinkdbReqBO req = new SwapLinkdbReqBO();
        req.setDatabaseTable(Arrays.asList("lk_orders", "lk_ss_orders"));
        List<String> ddl = odpsStringService.createOdpsTable(req).getOdpsSqlList().stream()
            .map(o -> o.getOdpsCreateTableSql().toString()).collect(Collectors.toList());
        // The columns come with their comments, sync_time gets its own comment, and the script
        // ends with the table comment, a ds partition, LIFECYCLE 90 and CRLF.
        assertEquals("CREATE TABLE lk_orders(id  bigint  comment '订单号' ,customer  string  comment '客户' ,amount  double  comment '金额' "
            + ",sync_time  datetime  comment '同步时间' ) comment '订单' PARTITIONED BY (ds string COMMENT '分区') LIFECYCLE 90;\r\n", ddl.get(0));
        // The SQL Server columns had no comments, so each one has an empty comment.
        assertTrue(ddl.get(1).startsWith("CREATE TABLE lk_ss_orders(id  bigint  comment '' ,customer  string  comment '' ,created  datetime "),
            ddl.get(1));
    }

    @Test
    void getHiveDdlWritesHiveTablesForTheWarehouseTables() {
        ScriptDownloadReqBO req = new ScriptDownloadReqBO();
        // The Hive DDL is built from the named tables' definitions in the MariaDB warehouse
        // database.
        req.setTableNameList(Arrays.asList("lk_orders", "dwd_lk_sales"));
        req.setUsername("zhangsan");
        String ddl = hiveDdlService.getHiveDdl(req).toString();
        assertTrue(ddl.contains("--author:zhangsan\n"), ddl);
        // decimal becomes decimal(38,10), each column comment ends with a space, and rows are
        // delimited by "~".
        assertTrue(ddl.contains("CREATE TABLE  if not exists lk_orders(\n`id`  bigint  comment \"订单号 \" \n,`customer`  string "
            + " comment \"客户 \" \n,`amount`  decimal(38,10)  comment \"金额 \" \n)\n comment \"订单\"\nrow format delimited fields"
            + " terminated by \"~\"; \n"), ddl);
        // The partitioned dwd_lk_sales gets a dt string partition clause that lk_orders lacks.
        assertTrue(ddl.contains("CREATE TABLE  if not exists dwd_lk_sales(\n`id`  int  comment \"编号 \" \n,`sale_year`  int  comment"
            + " \"年份 \" \n,`total`  double  comment \"合计 \" \n)\n comment \"销售\"\n PARTITIONED BY (dt string COMMENT \"分区字段，日期\")"
            + " \nrow format"), ddl);
    }

    @Test
    void createTargetTableNameAddsTheTaskTypeSuffix() {
        // Each case is task big type, sub type, df name and dr name. Big type 30 adds "_q", while
        // 10 or null adds only the suffix.
        String[][] cases = {{"30", "1", "orders_q_df", "orders_q_dr"}, {"10", "1", "orders_df", "orders_dr"}, {null, null, "orders_df", "orders_dr"}};
        for (String[] c : cases) {
            GoveCreateTargetTableNameReqBO req = new GoveCreateTargetTableNameReqBO();
            req.setSourceTableName("orders");
            req.setTaskBigType(c[0]);
            req.setTaskSubType(c[1]);
            assertEquals(c[2] + " " + c[3], targetTableNameService.qryDfTableName(req).getTargetTableName() + " "
                + targetTableNameService.qryDrTableName(req).getTargetTableName());
        }
        GoveCreateTargetTableNameReqBO empty = new GoveCreateTargetTableNameReqBO();
        assertEquals("必传参源表名【sourceTableName】为空！", message(() -> targetTableNameService.qryDfTableName(empty)));
        assertEquals("必传参源表名【sourceTableName】为空！", message(() -> targetTableNameService.qryDrTableName(empty)));
    }

    @Test
    void qryDaTableListListsTheTablesOfASystem() {
        SwapQryDaTableListReqBO req = new SwapQryDaTableListReqBO();
        req.setSysCode("LKCS");
        SwapQryDaTableListRspBO rsp = daTableListService.qryDaTableList(req);
        assertEquals("lkcs 链库测试 LKCS 链库系统 [LK_ORA_EMP, lk_orders, lk_ss_orders, lk_visit]", rsp.getDeptCode() + " " + rsp.getDeptName() + " "
            + rsp.getSysCode() + " " + rsp.getSysName() + " " + rsp.getDaTableInfoBOList().stream().map(t -> t.getDatabaseTable()).sorted()
            .collect(Collectors.toList()));
        // An unknown system gives an empty list rather than an exception.
        req.setSysCode("NO_SUCH_SYS");
        assertEquals(0, daTableListService.qryDaTableList(req).getDaTableInfoBOList().size());
    }

    private long tableUnid(String table) {
        return jdbc.queryForObject("SELECT unid FROM table_info WHERE database_table = ? AND database_code LIKE 'lkcs%'", Long.class, table);
    }

    @Test
    void qryTableColumnInfoShowsATableWithItsBindingAndColumns() {
        // Stores the columns so the table has its four columns whatever ran before.
        insertColumns("lk_orders");
        SwapQryTableColumnInfoReqBO req = new SwapQryTableColumnInfoReqBO();
        req.setUnid(tableUnid("lk_orders"));
        TableColumnBO table = tableColumnInfoService.qryTableColumnInfo(req).getTableColumnBO();
        // Without a resource row the table's bindFlag is "2".
        assertEquals("lk_orders 订单 链库测试 链库系统 2 [id, customer, amount, sync_time]", table.getDatabaseTable() + " "
            + table.getDatabaseTableName() + " " + table.getDeptName() + " " + table.getSysName() + " " + table.getBindFlag() + " "
            + table.getTableColInfoBOList().stream().map(c -> c.getColumnName()).collect(Collectors.toList()));
        // Any resource row for the table, even one with status '0', turns bindFlag to "1".
        jdbc.update("INSERT INTO table_resource_info (database_table_id, resource_id, status) VALUES (?, 501, '0')", table.getDatabaseTableId());
        assertEquals("1", tableColumnInfoService.qryTableColumnInfo(req).getTableColumnBO().getBindFlag());
        req.setUnid(-1L);
        // An unknown unid gives an empty result object, not an exception.
        assertEquals(null, tableColumnInfoService.qryTableColumnInfo(req).getTableColumnBO().getDatabaseTable());
    }

    @Test
    void qryTableColumnListPagesTheTablesWithTheirBindingName() {
        jdbc.update("INSERT INTO table_resource_info (database_table_id, resource_id, status) SELECT database_table_id, 502, '1'"
            + " FROM table_info WHERE database_table = 'lk_visit' AND database_code LIKE 'lkcs%'");
        SwapQryTableColumnListReqBO req = new SwapQryTableColumnListReqBO();
        req.setPageNo(1);
        req.setPageSize(2);
        SwapQryTableColumnListRspBO page = tableColumnListService.qryTableColumnList(req);
        // total counts every active table_info row, other tests' rows included. The page count is
        // the ceiling of total/2, so 7 rows give 4 pages.
        int total = jdbc.queryForObject("SELECT COUNT(*) FROM table_info WHERE status = '1'", Integer.class);
        assertEquals(2 + " " + total + " " + (total + 1) / 2, page.getRows().size() + " " + page.getRecordsTotal() + " " + page.getTotal());
        req.setPageSize(100);
        // The update-time filter takes "start ~ end", spaces around the tilde included.
        req.setUpdateTime("2000-01-01 00:00:00 ~ 2999-01-01 00:00:00");
        Map<String, String> bound = tableColumnListService.qryTableColumnList(req).getRows().stream()
            .filter(t -> t.getDatabaseCode() != null && t.getDatabaseCode().startsWith("lkcs"))
            .collect(Collectors.toMap(TableColumnBO::getDatabaseTable, t -> t.getBindFlag() + t.getBindFlagName()));
        // TreeMap sorts the keys, so upper-case LK_ORA_EMP comes first. Only lk_visit shows the
        // bound flag 1.
        assertEquals("{LK_ORA_EMP=2未绑定, lk_orders=2未绑定, lk_ss_orders=2未绑定, lk_visit=1已绑定}", new java.util.TreeMap<>(bound).toString());
        // A range with no update times in it gives zero records.
        req.setUpdateTime("2000-01-01 00:00:00~2000-01-02 00:00:00");
        assertEquals(0, tableColumnListService.qryTableColumnList(req).getRecordsTotal());
    }

    @Test
    void updateTableInfoChangesAColumnCommentAndLogsIt() {
        insertColumns("lk_orders");
        SwapUpdateTableInfoReqBO req = new SwapUpdateTableInfoReqBO();
        req.setUnid(jdbc.queryForObject("SELECT unid FROM table_col_info WHERE table_name = 'lk_orders' AND column_name = 'customer'", Long.class));
        req.setColumnComment("客户名称");
        req.setOperMode("数据模板");
        req.setUserId(7L);
        req.setName("张三");
        updateTableInfoService.updateTableInfo(req);
        assertEquals("客户名称", jdbc.queryForObject("SELECT column_comment FROM table_col_info WHERE unid = ?", String.class, req.getUnid()));
        // Each edit writes an oper_log row of type M whose content names the table and the column.
        assertEquals("M", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content = '编辑:lk_orders表customer列描述'"
            + " ORDER BY unid DESC LIMIT 1", String.class));
        req.setUnid(-1L);
        // An unknown column unid is refused with a business exception.
        assertEquals("不存在", message(() -> updateTableInfoService.updateTableInfo(req)));
    }
}
