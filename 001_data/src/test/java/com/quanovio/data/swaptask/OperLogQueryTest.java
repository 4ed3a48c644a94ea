/*
 * Tests the operation-log query services against entries written by the node services. Setup
 * removes earlier entries of its operator and the node it adds, then adds a node and lists nodes
 * with request times five minutes apart. That leaves two log rows for that operator: an add and a
 * query. The tests read them back through the log list service with name, mode, type, time and
 * department filters, and through the department list service.
 */
package com.quanovio.data.swaptask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.log.bo.OperLogBO;
import com.quanovio.data.log.bo.SwapQryLogsListReqBO;
import com.quanovio.data.log.bo.SwapQryLogsListRspBO;
import com.quanovio.data.log.service.SwapQryLogOperDeptListService;
import com.quanovio.data.log.service.SwapQryLogsListService;
import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.node.service.SwapInsertNodeInfoService;
import com.quanovio.data.node.service.SwapQryNodeListService;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** The operation log as the node services write it: listed, filtered and paged; the operators' departments. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OperLogQueryTest extends GovernanceTest {

    @Autowired
    private SwapQryLogsListService logsService;
    @Autowired
    private SwapQryLogOperDeptListService deptService;
    @Autowired
    private SwapInsertNodeInfoService insertNodeService;
    @Autowired
    private SwapQryNodeListService nodeListService;
    @Autowired
    private JdbcTemplate jdbc;

    /** 日志员 of 交换测试局 adds a node at 10:00 and lists the nodes at 10:05. */
    @BeforeAll
    void logs() {
        // Removing by operator name leaves only the two rows written below for that operator.
        jdbc.update("DELETE FROM oper_log WHERE oper_name = '日志员'");
        jdbc.update("DELETE FROM node_info WHERE node_name = 'swt-日志'");
        SwapInsertNodeInfoReqBO node = new SwapInsertNodeInfoReqBO();
        node.setNodeName("swt-日志");
        node.setIpAddress("127.0.0.1");
        node.setNodeType("2");
        node.setNodeStatus("2");
        node.setServer("swt-server");
        node.setNetworkLocation("2");
        node.setOperMode("节点管理");
        node.setName("日志员");
        // orgId and orgName become the log's department number and name, which the department list
        // test looks for.
        node.setOrgId(9016L);
        node.setOrgName("交换测试局");
        // The request date is stored as the entry's request time; the time-range filter relies on
        // the two values set here.
        node.setRequestDate("2026-12-17 10:00:00");
        insertNodeService.insertNodeInfo(node);
        SwapQryNodeListReqBO list = new SwapQryNodeListReqBO();
        list.setOperMode("节点管理");
        list.setName("日志员");
        list.setOrgId(9016L);
        list.setOrgName("交换测试局");
        list.setRequestDate("2026-12-17 10:05:00");
        // The list call only serves to write a query entry; its result is not used.
        nodeListService.qryNodeList(list);
    }

    @Test
    void qryLogsListFiltersPagesAndNamesTheCodes() {
        SwapQryLogsListReqBO req = new SwapQryLogsListReqBO();
        // A partial operator name plus mode code 15, the code the node services' entries carry.
        req.setOperName("日志");
        req.setOperMode("15");
        SwapQryLogsListRspBO rsp = logsService.qryLogsList(req);
        assertEquals(2, rsp.getRecordsTotal());
        // Rows come newest first: the later list query precedes the add.
        OperLogBO newest = rsp.getRows().get(0);
        assertEquals("节点管理 查询 查询:节点信息", newest.getOperModeName() + " " + newest.getOperTypeName() + " "
            + newest.getOperContent());
        assertEquals("2026-12-17 10:05:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newest.getRequestDate()));
        // With one row per page, page 2 holds the older add entry.
        req.setPageSize(1);
        req.setPageNo(2);
        rsp = logsService.qryLogsList(req);
        assertEquals(2, rsp.getTotal());
        assertEquals("新增:swt-日志前置节点", rsp.getRows().get(0).getOperContent());

        req.setPageNo(1);
        // Type A selects only the add entry.
        req.setOperType("A");
        assertEquals(1, logsService.qryLogsList(req).getRecordsTotal());
        req.setOperType(null);
        // The range starts after the add's request time and covers the list query's, so one Q row
        // remains.
        req.setRequestTime("2026-12-17 10:01:00 ~ 2026-12-17 10:10:00");
        assertEquals("Q", logsService.qryLogsList(req).getRows().get(0).getOperType());
        assertEquals(1, logsService.qryLogsList(req).getRecordsTotal());
        // Department 1 is not the operator's org 9016, so nothing matches.
        req.setOperDeptNo("1");
        assertEquals(0, logsService.qryLogsList(req).getRecordsTotal());
    }

    @Test
    void qryLogOperDeptListListsTheOperatorsDepartments() {
        // Passes if any listed department has number 9016 and the org name set in setup.
        assertTrue(deptService.qryLogOperDeptList().getLogDeptInfoBO().stream()
            .anyMatch(d -> "9016".equals(d.getOperDeptNo()) && "交换测试局".equals(d.getOperDeptName())));
    }
}
