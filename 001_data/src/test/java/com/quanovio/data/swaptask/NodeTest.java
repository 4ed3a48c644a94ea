/*
 * Integration tests for the exchange-node services against the platform database. Setup removes
 * nodes named swt-% and this department's data sources, then adds a center node and two front
 * nodes through the insert service. It also puts a data source on front node A, so A counts as in
 * use for edit, stop and delete. field() reads node columns by name, seeing only rows with status
 * 1, and lastLog() returns the newest node-management log entry written after logMark. Tests that
 * stop or delete use nodes they create themselves, and the rename test restores B's name, so the
 * center, A and B keep their setup names.
 */
package com.quanovio.data.swaptask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.database.service.GovernanceUpdateDatabaseInfoStatusBusiService;
import com.quanovio.data.node.bo.NodeInfoBO;
import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.data.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.data.node.service.SwapInsertNodeInfoService;
import com.quanovio.data.node.service.SwapQryNodeInfoService;
import com.quanovio.data.node.service.SwapQryNodeListService;
import com.quanovio.data.node.service.SwapUpdateNodeInfoService;
import com.quanovio.data.node.service.SwapUpdateNodeStatusService;
import com.quanovio.data.node.service.SwapUpdateNodeStatusStartEndService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Exchange nodes: one center node and front nodes; a node with an active data source on it is in use.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class NodeTest extends GovernanceTest {

    /**
     * Department name for the data sources this class creates; setup deletes them by it.
     */
    private static final String DEPT = "节点测试";

    @Reference(version = "1.0.0", group = "data-governance-service")
    private SwapInsertNodeInfoService insertService;
    @Autowired
    private SwapQryNodeListService listService;
    @Autowired
    private SwapQryNodeInfoService infoService;
    @Autowired
    private SwapUpdateNodeInfoService updateService;
    @Autowired
    private SwapUpdateNodeStatusStartEndService startEndService;
    @Autowired
    private SwapUpdateNodeStatusService deleteService;
    @Autowired
    private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;
    @Autowired
    private GovernanceUpdateDatabaseInfoStatusBusiService databaseStatusService;
    @Autowired
    private JdbcTemplate jdbc;

    /** The center node, front node A (enabled, a data source on it) and front node B (disabled). */
    private long logMark;

    @BeforeAll
    void nodes() {
        // Highest log id before the run, or 0 on an empty table; lastLog and the insert-log count
        // look only above it.
        logMark = jdbc.queryForObject("SELECT IFNULL(MAX(unid), 0) FROM oper_log", Long.class);
        // Clears nodes from earlier runs, including swt-启停 and swt-待删, so the inserts here and in
        // the tests do not trip the duplicate-name rule.
        jdbc.update("DELETE FROM node_info WHERE node_name LIKE 'swt-%'");
        jdbc.update("DELETE FROM database_info WHERE dept_name = ?", DEPT);
        // Arguments are name, node type and node status: type 1 shows as the center and 2 as a
        // front node, status 1 as enabled. Only one center may exist.
        insertService.insertNodeInfo(node("swt-中心", "1", "1"));
        insertService.insertNodeInfo(node("swt-前置A", "2", "1"));
        insertService.insertNodeInfo(node("swt-前置B", "2", "2"));
        // The data source on A makes it in use, which the edit, stop and delete tests expect to be
        // refused.
        source("swt-前置A");
    }

    /**
     * Fixed address, server and network location 1; edit() also copies this request into update
     * requests.
     */
    private static SwapInsertNodeInfoReqBO node(String name, String type, String status) {
        SwapInsertNodeInfoReqBO req = new SwapInsertNodeInfoReqBO();
        req.setNodeName(name);
        req.setIpAddress("127.0.0.1");
        req.setNodeType(type);
        req.setNodeStatus(status);
        req.setServer("swt-server");
        req.setNetworkLocation("1");
        req.setOperMode("节点管理");
        req.setUserId(7L);
        req.setName("张三");
        return req;
    }

    /** A data source on the node, through GovernanceInsertDatabaseInfoBusiService; its unid. */
    private long source(String nodeName) {
        GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
        req.setDeptName(DEPT);
        req.setDatabaseType("MS");
        req.setIpAddr("127.0.0.1");
        req.setPortNum("3306");
        req.setServerName(nodeName);
        req.setUserName("dataplat");
        req.setUserPass("dataplat");
        // node_code is read from the active node row, so the node must already exist; the node
        // name also serves as the server name.
        req.setNodeCode(field(nodeName, "node_code"));
        req.setNodeName(nodeName);
        req.setOperMode("数据源管理");
        insertDatabaseService.insertDatabaseInfoBusi(req);
        // Returns the highest unid in this department, taken as the row just inserted.
        return jdbc.queryForObject("SELECT MAX(unid) FROM database_info WHERE dept_name = ?", Long.class, DEPT);
    }

    private String field(String nodeName, String column) {
        // The column name is spliced into the SQL text, so callers pass a literal column. The
        // status = '1' filter skips rows deleted by updateNodeStatus, whose status becomes 0.
        return jdbc.queryForObject("SELECT " + column + " FROM node_info WHERE node_name = ? AND status = '1'", String.class,
            nodeName);
    }

    private long unid(String nodeName) {
        // field() returns the unid as a string, so it is parsed here.
        return Long.parseLong(field(nodeName, "unid"));
    }

    private static String message(Executable call) {
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    private String lastLog() {
        // Newest entry with oper_mode 15 since logMark, given as type and content, e.g. Q 查询:节点信息
        // after a list query.
        return jdbc.queryForObject("SELECT CONCAT(oper_type, ' ', oper_content) FROM oper_log WHERE oper_mode = '15'"
            + " AND unid > ? ORDER BY unid DESC LIMIT 1", String.class, logMark);
    }

    @Test
    void insertNodeInfoStoresNodesWithTwelveDigitCodes() {
        assertTrue(field("swt-中心", "node_code").matches("\\d{12}"));
        // Expected 1 2 2: the center's type, A's type and B's node status.
        assertEquals("1 2 2", field("swt-中心", "node_type") + " " + field("swt-前置A", "node_type") + " "
            + field("swt-前置B", "node_status"));
        // The content joins the action, the node name and the type name: 新增: + swt-前置A + 前置节点.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(1) FROM oper_log WHERE oper_content = '新增:swt-前置A前置节点'"
            + " AND oper_mode = '15' AND unid > ?", Integer.class, logMark));
    }

    @Test
    void insertNodeInfoRules() {
        assertEquals("必传参数节点名称【nodeName】为空", message(() -> insertService.insertNodeInfo(node("", "2", "1"))));
        SwapInsertNodeInfoReqBO noPlace = node("swt-新", "2", "1");
        noPlace.setNetworkLocation(null);
        assertEquals("必传参数网络地址【networkLocation】为空", message(() -> insertService.insertNodeInfo(noPlace)));
        // A second center is refused because the fixture center exists.
        assertEquals("已经存在中心节点，暂不支持多个中心节点！", message(() -> insertService.insertNodeInfo(node("swt-中心2", "1", "1"))));
        // The duplicate check goes by name: the same name with a different status still fails.
        assertEquals("该节点已经存在！", message(() -> insertService.insertNodeInfo(node("swt-前置A", "2", "2"))));
    }

    @Test
    void qryNodeListListsActiveNodesWithCodeNames() {
        SwapQryNodeListReqBO req = new SwapQryNodeListReqBO();
        // Among the fixtures, swt-中 matches only the center.
        req.setNodeName("swt-中");
        req.setOperMode("节点管理");
        NodeInfoBO center = listService.qryNodeList(req).getNodeInfoBOList().get(0);
        assertEquals("中心节点 启用 内网", center.getNodeTypeName() + " " + center.getNodeStatusName() + " "
            + center.getNetworkLocationName());
        // Listing nodes writes its own Q log entry.
        assertEquals("Q 查询:节点信息", lastLog());
        req.setNodeName("swt-前置");
        // swt-前置 matches A and B; swt-启停 and swt-待删 do not start with it.
        assertEquals(2, listService.qryNodeList(req).getNodeInfoBOList().size());
        // queryFlag: enabled nodes only
        req.setQueryFlag("1");
        List<String> enabled = listService.qryNodeList(req).getNodeInfoBOList().stream().map(NodeInfoBO::getNodeName)
            .collect(Collectors.toList());
        assertEquals("[swt-前置A]", enabled.toString());
        // queryFlag stays 1 here; swt_ finds nothing because the underscore is not taken as a
        // wildcard.
        req.setNodeName("swt_");
        assertEquals(0, listService.qryNodeList(req).getNodeInfoBOList().size());
    }

    @Test
    void qryNodeInfoShowsOneNode() {
        SwapQryNodeInfoReqBO req = new SwapQryNodeInfoReqBO();
        req.setUnid(unid("swt-前置A"));
        NodeInfoBO node = infoService.qryNodeInfo(req).getNodeInfoBO();
        assertEquals("swt-前置A 前置节点", node.getNodeName() + " " + node.getNodeTypeName());
        // -1 matches no node.
        req.setUnid(-1L);
        assertEquals("查询结果为空！", message(() -> infoService.qryNodeInfo(req)));
        req.setUnid(null);
        assertEquals("必传参数主键【Unid】为空", message(() -> infoService.qryNodeInfo(req)));
    }

    private SwapUpdateNodeInfoReqBO edit(String nodeName, String newName, String type) {
        // Update requests start from node() with status 2, copied by matching property names. The
        // unid comes from the current name, so that node must exist and be active.
        SwapInsertNodeInfoReqBO base = node(newName, type, "2");
        SwapUpdateNodeInfoReqBO req = new SwapUpdateNodeInfoReqBO();
        BeanUtils.copyProperties(base, req);
        req.setUnid(unid(nodeName));
        return req;
    }

    @Test
    void updateNodeInfoRenamesTheNodeAndItsDataSources() {
        // a deleted data source keeps its node: it gets the new name
        GovernanceUpdateDatabaseInfoStatusReqBO delete = new GovernanceUpdateDatabaseInfoStatusReqBO();
        // source() returns the new data source's unid, which the status service then uses to
        // delete that data source.
        delete.setUnid(source("swt-前置B"));
        delete.setOperMode("数据源管理");
        databaseStatusService.updateDatabaseInfoStatusBusi(delete);
        // B is renamed and then renamed back, so later edits and other tests still find swt-前置B.
        updateService.updateNodeInfo(edit("swt-前置B", "swt-前置B2", "2"));
        // The deleted data source still carries B's node, and its node_name follows the rename.
        assertEquals("swt-前置B2", jdbc.queryForObject("SELECT node_name FROM database_info WHERE unid = ?", String.class,
            delete.getUnid()));
        assertEquals("M 编辑:swt-前置B2前置节点", lastLog());
        updateService.updateNodeInfo(edit("swt-前置B2", "swt-前置B", "2"));

        // Giving B the name of A trips the duplicate rule.
        assertEquals("该节点已经存在！", message(() -> updateService.updateNodeInfo(edit("swt-前置B", "swt-前置A", "2"))));
        // Changing B's type to 1 would make a second center.
        assertEquals("已经存在中心节点，暂不支持多个中心节点！",
            message(() -> updateService.updateNodeInfo(edit("swt-前置B", "swt-前置B", "1"))));
        // A has an active data source, so even an edit that keeps its name and type is refused.
        assertEquals("节点正在使用中，无法编辑", message(() -> updateService.updateNodeInfo(edit("swt-前置A", "swt-前置A", "2"))));
        SwapUpdateNodeInfoReqBO noServer = edit("swt-前置B", "swt-前置B", "2");
        // An empty server string counts as missing, not only null.
        noServer.setServer("");
        assertEquals("必传参数服务器【server】为空", message(() -> updateService.updateNodeInfo(noServer)));
    }

    /**
     * status is the node_status to set: 2 stops the node and 1 starts it.
     */
    private SwapUpdateNodeStatusStartEndReqBO startEnd(String nodeName, String status) {
        SwapUpdateNodeStatusStartEndReqBO req = new SwapUpdateNodeStatusStartEndReqBO();
        req.setUnid(unid(nodeName));
        req.setNodeStatus(status);
        req.setOperMode("节点管理");
        return req;
    }

    @Test
    void updateNodeStatusStartStopsAndStartsANode() {
        // A fresh enabled node with no data source, so stopping it is allowed.
        insertService.insertNodeInfo(node("swt-启停", "2", "1"));
        startEndService.updateNodeStatusStart(startEnd("swt-启停", "2"));
        assertEquals("2", field("swt-启停", "node_status"));
        assertEquals("I 停用:swt-启停前置节点", lastLog());
        startEndService.updateNodeStatusStart(startEnd("swt-启停", "1"));
        assertEquals("1", field("swt-启停", "node_status"));
        assertEquals("E 启用:swt-启停前置节点", lastLog());

        // A cannot be stopped while its data source is active.
        assertEquals("节点正在使用中，无法停用", message(() -> startEndService.updateNodeStatusStart(startEnd("swt-前置A", "2"))));
        assertEquals("必传参数启用停用标识【nodeStatus】为空",
            message(() -> startEndService.updateNodeStatusStart(startEnd("swt-启停", null))));
    }

    @Test
    void updateNodeStatusDeletesAStoppedNode() {
        // Inserted stopped and without a data source, so it can be deleted.
        insertService.insertNodeInfo(node("swt-待删", "2", "2"));
        SwapUpdateNodeStatusReqBO req = new SwapUpdateNodeStatusReqBO();
        req.setUnid(unid("swt-待删"));
        req.setOperMode("节点管理");
        deleteService.updateNodeStatus(req);
        // Read by unid directly, because field() only sees rows with status 1 and the deleted row
        // now has 0.
        assertEquals("0", jdbc.queryForObject("SELECT status FROM node_info WHERE unid = ?", String.class, req.getUnid()));
        assertEquals("D 删除:swt-待删前置节点", lastLog());

        req.setUnid(unid("swt-前置A"));
        assertEquals("节点正在使用中，无法删除！", message(() -> deleteService.updateNodeStatus(req)));
        req.setUnid(-1L);
        // -1 matches no node.
        assertEquals("该节点不存在，无法删除！", message(() -> deleteService.updateNodeStatus(req)));
    }
}
