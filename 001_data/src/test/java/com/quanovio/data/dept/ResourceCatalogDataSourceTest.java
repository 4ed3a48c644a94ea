/*
 * Tests of the two resource database services against a catalog server this class starts on port
 * 20990 and loads with JSON. The list service returns a system's valid databases by system id. The
 * info service returns one database's connection details by db id and maps the catalog's dbType to
 * a type code and description. catalog() loads the data once before all tests. The list test later
 * reloads the server on the same port with the store file from the stubs module, and its last
 * assertions read that data.
 */
package com.quanovio.data.dept;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.database.bo.ResourceDatabaseInfoBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListRspBO;
import com.quanovio.data.database.service.SwapResourceDatabaseInfoService;
import com.quanovio.data.database.service.SwapResourceDatabaseListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.stubs.ResourceCatalogServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Data sources of the resource catalog (its stand-in on the port application.yml names). */
class ResourceCatalogDataSourceTest extends GovernanceTest {

    @Autowired
    private SwapResourceDatabaseListService listService;
    /**
     * Queried only through info(), which returns just the database part of the response.
     */
    @Autowired
    private SwapResourceDatabaseInfoService infoService;

    @BeforeAll
    static void catalog() {
        ResourceCatalogServer.start(20990).load("{\"systems\":["
                + "{\"sysId\":9901,\"sysName\":\"人口库系统\",\"dbs\":["
                + "{\"dbId\":990111,\"dbName\":\"rk_main\",\"status\":\"valid\",\"dbType\":\"mysql\",\"dbUrl\":\"127.0.0.1\","
                + "\"dbPort\":3306,\"dbUsername\":\"rk\",\"dbPassword\":\"rk-pass\"},"
                + "{\"dbId\":990112,\"dbName\":\"rk_hist\",\"status\":\"valid\",\"dbType\":\"db2\",\"dbUrl\":\"10.1.1.2\"},"
                + "{\"dbId\":990113,\"dbName\":\"rk_old\",\"status\":\"invalid\",\"dbType\":\"其他\"}]},"
                + "{\"sysId\":9902,\"sysName\":\"法人库系统\",\"dbs\":[]}]}");
    }

    @Test
    void resourceDatabaseListNamesTheValidDatabasesOfASystem() throws Exception {
        SwapResourceDatabaseListReqBO req = new SwapResourceDatabaseListReqBO();
        req.setSystemId("9901");
        SwapResourceDatabaseListRspBO rsp = listService.resourceDatabaseList(req);
        assertEquals("人口库系统", rsp.getSysName());
        // Only the two 'valid' entries are returned, in catalog order, shown as dbId:name pairs;
        // 990113 is dropped for its status.
        assertEquals("990111:rk_main,990112:rk_hist", rsp.getResourceDatabaseInfoBOS().stream()
                .map(d -> d.getDbId() + ":" + d.getDatabaseName()).collect(Collectors.joining(",")));
        // A system whose dbs array is empty gives a null list rather than an empty one.
        req.setSystemId("9902");
        assertNull(listService.resourceDatabaseList(req).getResourceDatabaseInfoBOS());
        // the store bin/governance-servers.sh passes by default
        ResourceCatalogServer.start(20990).load(new String(Files.readAllBytes(
                Paths.get("../stubs/servers/src/main/resources/resource-catalog-store.json")), StandardCharsets.UTF_8));
        req.setSystemId("1");
        // In the store file, system 1 has databases 11 and 12.
        SwapResourceDatabaseListRspBO shipped = listService.resourceDatabaseList(req);
        assertEquals("人口库系统 11:rk_main,12:ORCL", shipped.getSysName() + " " + shipped.getResourceDatabaseInfoBOS().stream()
                .map(d -> d.getDbId() + ":" + d.getDatabaseName()).collect(Collectors.joining(",")));
        // An empty system id is rejected with a ZTBusinessException naming SystemId.
        req.setSystemId("");
        assertEquals("必传参数系统编码【SystemId】为空",
                assertThrows(ZTBusinessException.class, () -> listService.resourceDatabaseList(req)).getMessage());
    }

    private ResourceDatabaseInfoBO info(String dbId) {
        SwapResourceDatabaseInfoReqBO req = new SwapResourceDatabaseInfoReqBO();
        req.setDbId(dbId);
        return infoService.resourceDatabaseInfo(req).getResourceDatabaseInfoBO();
    }

    @Test
    void resourceDatabaseInfoGivesTheConnectionWithTheTypeCodeOfTheDictionary() {
        // mysql maps to type code 'MS' with description 'mysql', and the numeric dbPort comes back
        // as the text '3306'.
        ResourceDatabaseInfoBO mysql = info("990111");
        assertEquals("rk_main", mysql.getDatabaseName());
        assertEquals("MS", mysql.getDatabaseType());
        assertEquals("mysql", mysql.getDatabaseTypeDesc());
        assertEquals("3306", mysql.getPortNum());
        assertEquals("rk-pass", mysql.getUserPass());
        // db2 gets the same 'OT' code and '其他' description as the entry typed '其他', and an absent
        // dbPort stays null.
        ResourceDatabaseInfoBO db2 = info("990112");
        assertEquals("OT", db2.getDatabaseType());
        assertEquals("其他", db2.getDatabaseTypeDesc());
        assertNull(db2.getPortNum());
        // The info service still answers for 990113 although its status is 'invalid'.
        assertEquals("OT", info("990113").getDatabaseType());
        assertEquals("必传参数数据源编码【DbId】为空",
                assertThrows(ZTBusinessException.class, () -> info("")).getMessage());
        // An id the catalog does not hold fails with a RuntimeException whose message includes the
        // requested dbId.
        assertTrue(assertThrows(RuntimeException.class, () -> info("1")).getMessage().contains("dbId=1"));
    }
}
