/*
 * Integration tests that build a MariaDB schema with two commented tables and register it twice as
 * a data source, once with config state 1 and once with none. The setup also records one table as
 * a clean table with a rule task and loads a catalog server, then the four query services are
 * checked against that setup. The non-static @BeforeAll method runs once because of the PER_CLASS
 * lifecycle, so the code and unconfigured fields it fills are shared by every test. Helpers turn
 * service results into joined strings, so each assertion compares one value. The catalog test
 * switches the services' isRelyRecource field to 2 by reflection and sets it back to 1 in a
 * finally block, so the other tests run in the database-backed mode.
 */
package com.quanovio.data.datastandard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.cleanrule.bo.QueryDatabaseListReqBO;
import com.quanovio.data.cleanrule.bo.SourceTableInfoBO;
import com.quanovio.data.cleanrule.service.QueryCloumnInfoListService;
import com.quanovio.data.cleanrule.service.QueryDatabaseListService;
import com.quanovio.data.cleanrule.service.QueryTableInfoListService;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.QueryDbConfTableListService;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.stubs.ResourceCatalogServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Browsing the data sources, their tables and columns: a MySQL source (the MariaDB database standard_src) registered
 * through GovernanceInsertDatabaseInfoBusiService, and (is.rely.recource = 2) a data source of the resource catalog
 * stand-in.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SourceMetadataTest extends GovernanceTest {

    @Autowired
    private QueryDatabaseListService databaseListService;
    @Autowired
    private QueryTableInfoListService tableListService;
    @Autowired
    private QueryDbConfTableListService confTableListService;
    @Autowired
    private QueryCloumnInfoListService columnListService;
    @Autowired
    private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Database code of the source registered with config state 1; the setup fills it and every
     * database-backed test queries through it.
     */
    private String code;
    /**
     * Code of the same schema registered with a null config state; the database list returns
     * nothing for it and the conf-table query throws.
     */
    private String unconfigured;

    @BeforeAll
    void sources() throws Exception {
        // Opens its own connection to the server with no default schema, so every statement names
        // standard_src explicitly.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "dataplat", "dataplat");
             Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE IF NOT EXISTS standard_src DEFAULT CHARSET utf8mb4");
            // Dropping both tables first makes the setup repeatable; the table and column COMMENT
            // texts become the descriptions the tests expect, such as person(人员) and id:bigint:编号.
            s.execute("DROP TABLE IF EXISTS standard_src.person, standard_src.org_unit");
            s.execute("CREATE TABLE standard_src.person (id BIGINT NOT NULL COMMENT '编号', name VARCHAR(32) NOT NULL COMMENT '姓名',"
                    + " sex CHAR(1) COMMENT '性别', PRIMARY KEY (id)) COMMENT '人员'");
            // org_unit has no column comments, so its columns come back with an empty description,
            // as in code:varchar::01.
            s.execute("CREATE TABLE standard_src.org_unit (code VARCHAR(20) NOT NULL, title VARCHAR(100), PRIMARY KEY (code)) COMMENT '单位'");
        }
        // Clears earlier registrations of this department, because register reads back the newest
        // row of the department and leftovers would pile up.
        jdbc.update("DELETE FROM database_info WHERE dept_name = '数据标准测试'");
        // Two registrations of one schema: config state 1 here, null on the next line, so each
        // test can compare the two.
        code = register("1");
        unconfigured = register(null);
        // Only person becomes a clean table of this source, which is why the table lists flag
        // person with + and org_unit with -.
        jdbc.update("DELETE FROM clean_table_info WHERE database_code = ?", code);
        long tableCode = CodeUtil.generateTableCode();
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, database_code, table_status)"
                + " VALUES (?, 'person', '人员', ?, '1')", tableCode, code);
        // A rule configuration task of big type 10 with conf status 1 on the person clean table,
        // which the conf-table list reflects in its flag.
        jdbc.update("INSERT INTO rule_conf_task_info (task_code, table_code, task_big_type, conf_status) VALUES (?, ?, '10', '1')",
                CodeUtil.generateTableCode(), tableCode);
        // Serves one system with database 991001 and two tables on port 20990; c_person has
        // remarks and mixed-case Y/N flags, and c_log has a single bare column, which produce the
        // null descriptions and 10 flags the catalog test expects.
        ResourceCatalogServer.start(20990).load("{\"systems\":[{\"sysId\":9910,\"sysName\":\"标准系统\",\"dbs\":[{\"dbId\":991001,"
                + "\"dbName\":\"catalog_db\",\"status\":\"valid\",\"dbType\":\"mysql\",\"orgCode\":\"ZY01\",\"orgName\":\"资源单位\","
                + "\"tables\":[{\"tableEnName\":\"c_person\",\"remark\":\"人员\",\"partitionField\":\"dt\",\"items\":["
                + "{\"itemEnName\":\"id\",\"remark\":\"编号\",\"itemDataType\":\"bigint\",\"itemDataLength\":20,\"isPrimary\":\"Y\",\"isNull\":\"N\"},"
                + "{\"itemEnName\":\"name\",\"itemDataType\":\"varchar\",\"itemDataLength\":32,\"isPrimary\":\"n\",\"isNull\":\"y\"}]},"
                + "{\"tableEnName\":\"c_log\",\"items\":[{\"itemEnName\":\"msg\",\"itemDataType\":\"text\"}]}]}]}]}");
    }

    /** Registers standard_src as a MySQL data source of the department 数据标准测试; returns its code. */
    private String register(String configState) {
        GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
        req.setDeptName("数据标准测试");
        req.setDatabaseName("标准源库");
        req.setDatabaseType("MS");
        req.setIpAddr("127.0.0.1");
        req.setPortNum("3306");
        req.setServerName("standard_src");
        req.setTableSchema("standard_src");
        req.setUserName("dataplat");
        req.setUserPass("dataplat");
        req.setConfigState(configState);
        req.setOperMode("数据源管理");
        req.setName("张三");
        req.setUserId(7L);
        // Code "0" marks a successful insert; the new code is then read as the highest unid of the
        // department, so each of the two calls gets its own row.
        assertEquals("0", insertDatabaseService.insertDatabaseInfoBusi(req).getCode());
        return jdbc.queryForObject("SELECT database_code FROM database_info WHERE dept_name = '数据标准测试' ORDER BY unid DESC LIMIT 1",
                String.class);
    }

    /**
     * Builds a table-list request; a null tableName means no filter, while a value such as PERS or
     * 人员 narrows the list by name or description, regardless of case.
     */
    private static QueryTableInfoListReqBO tables(String databaseCode, String tableName) {
        QueryTableInfoListReqBO req = new QueryTableInfoListReqBO();
        req.setDatabaseCode(databaseCode);
        req.setTableName(tableName);
        return req;
    }

    private static String names(List<SourceTableInfoBO> tables) {
        // Formats each table as name(desc) with + when getIsExist is true and - otherwise, then
        // sorts the entries so the service's order does not matter; a missing description prints
        // as null, e.g. c_log(null)-.
        return tables.stream().map(t -> t.getTableName() + "(" + t.getTableDesc() + ")" + (t.getIsExist() ? "+" : "-"))
                .sorted().collect(Collectors.joining(","));
    }

    private String columns(String databaseCode, String tableName) {
        QueryCloumnInfoListReqBO req = new QueryCloumnInfoListReqBO();
        req.setDatabaseCode(databaseCode);
        req.setTableName(tableName);
        // Keeps the service's column order and writes name:type:desc:flags, where flags is isNull
        // followed by isPrimary; person.id is NOT NULL with a primary key, so it gives 01, and the
        // nullable sex gives 10.
        return columnListService.queryCloumnInfoList(req).getSourceColumnInfoBOList().stream().map(c -> c.getColumnName() + ":"
                + c.getColumnType() + ":" + c.getColumnDesc() + ":" + c.getIsNull() + c.getIsPrimary()).collect(Collectors.joining(","));
    }

    private static String message(org.junit.jupiter.api.function.Executable call) {
        // Requires the call to throw ZTBusinessException and returns its message, so tests compare
        // the exact text.
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    @Test
    void queryDatabaseListListsTheConfiguredSources() {
        QueryDatabaseListReqBO req = new QueryDatabaseListReqBO();
        req.setDatabaseCode(code);
        assertEquals("standard_src MS 标准源库", databaseListService.queryDatabaseList(req).getDatabaseInfoBOList().stream()
                .map(d -> d.getServerName() + " " + d.getDatabaseType() + " " + d.getDatabaseName()).collect(Collectors.joining(";")));
        // The same schema registered without a config state is not listed, so the list for its
        // code is empty.
        req.setDatabaseCode(unconfigured);
        assertEquals(0, databaseListService.queryDatabaseList(req).getDatabaseInfoBOList().size());
    }

    @Test
    void queryTableInfoListFlagsTheTablesAlreadyAddedAsCleanTables() {
        assertEquals("org_unit(单位)-,person(人员)+", names(tableListService.queryTableInfoList(tables(code, null)).getSourceTableInfoBOList()));
        assertEquals("person(人员)+", names(tableListService.queryTableInfoList(tables(code, "PERS")).getSourceTableInfoBOList()));
        // An empty database code is rejected before any lookup.
        assertEquals("必传参数数据源编码编码【databaseCode】为空", message(() -> tableListService.queryTableInfoList(tables("", null))));
    }

    @Test
    void queryDbConfTableListFlagsTheTablesWithARuleConfiguration() {
        List<SourceTableInfoBO> all = confTableListService.queryTableInfoList(tables(code, null)).getSourceTableInfoBOList();
        assertEquals("org_unit(单位)-,person(人员)+", names(all));
        SourceTableInfoBO person = all.stream().filter(t -> t.getTableName().equals("person")).findFirst().get();
        // The conf-table query also fills each table with the source's code, department and
        // database name.
        assertEquals(code + " 数据标准测试 标准源库", person.getDatabaseCode() + " " + person.getDeptName() + " " + person.getDatabaseName());
        // The filter value 人员 matches person through its description, not its name.
        assertEquals("person(人员)+", names(confTableListService.queryTableInfoList(tables(code, "人员")).getSourceTableInfoBOList()));
        assertEquals("org_unit(单位)-", names(confTableListService.queryTableInfoList(tables(code, "UNIT")).getSourceTableInfoBOList()));
        // A source without a config state raises an error here rather than giving an empty list.
        assertEquals("未查询到数据源信息！", message(() -> confTableListService.queryTableInfoList(tables(unconfigured, null))));
    }

    @Test
    void queryCloumnInfoListReadsTheColumnsOfOneTable() {
        // person.name is NOT NULL without a key, hence 00, while the nullable sex gives 10.
        assertEquals("id:bigint:编号:01,name:varchar:姓名:00,sex:char:性别:10", columns(code, "person"));
        assertEquals("code:varchar::01,title:varchar::10", columns(code, "org_unit"));
        assertEquals("必传参数表名【tableName】为空", message(() -> columns(code, "")));
    }

    private void catalogMode(String value) {
        for (Object bean : new Object[] {databaseListService, tableListService, confTableListService, columnListService}) {
            // Unwraps any Spring proxy, because a field set on the proxy object would not reach
            // the bean whose code reads it.
            Object target = AopTestUtils.getUltimateTargetObject(bean);
            ReflectionTestUtils.setField(target, "isRelyRecource", value);
        }
    }

    @Test
    void withTheResourceCatalogTheSourcesTablesAndColumnsComeFromTheCatalog() {
        catalogMode("2");
        try {
            // In catalog mode an empty request lists no database.
            assertEquals(0, databaseListService.queryDatabaseList(new QueryDatabaseListReqBO()).getDatabaseInfoBOList().size());
            // Tables are looked up by the catalog db id 991001, and none is flagged as existing.
            assertEquals("c_log(null)-,c_person(人员)-", names(tableListService.queryTableInfoList(tables("991001", null))
                    .getSourceTableInfoBOList()));
            List<SourceTableInfoBO> conf = confTableListService.queryTableInfoList(tables("991001", "人员")).getSourceTableInfoBOList();
            // deptNo and deptName come from the catalog's orgCode and orgName, and databaseName
            // from dbName.
            assertEquals("c_person(人员)- ZY01 资源单位 catalog_db", names(conf) + " " + conf.get(0).getDeptNo() + " "
                    + conf.get(0).getDeptName() + " " + conf.get(0).getDatabaseName());
            // id has isNull N and isPrimary Y, giving 01; name has lower-case y and n and gives
            // 10, so the flag case makes no difference.
            assertEquals("id:bigint:编号:01,name:varchar:null:10", columns("991001", "c_person"));
            // A column with neither flag set gives 10.
            assertEquals("msg:text:null:10", columns("991001", "c_log"));
        } finally {
            // Runs in finally so that a failed assertion cannot leave the shared beans in catalog
            // mode for later tests.
            catalogMode("1");
        }
    }
}
