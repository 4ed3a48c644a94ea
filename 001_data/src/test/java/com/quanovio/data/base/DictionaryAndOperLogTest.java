/*
 * Exercises the dictionary lookup, the dictionary list and the operation log services against the
 * live database. A fixed set of three TEST_AREA rows is reinserted before each test. The
 * dictionary lookup is called through a Dubbo reference and the other services as local beans. The
 * log test reads the stored oper_log row back with JDBC to check how request fields map to
 * columns.
 */
package com.quanovio.data.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class DictionaryAndOperLogTest extends GovernanceTest {

    /**
     * Dubbo injects this as a remote consumer proxy, so queryDict calls also pass through Dubbo's
     * serialization of request and response; the other services are plain Spring beans.
     */
    @Reference(version = "1.0.0", group = "data-governance-service")
    private SwapSelectDictService selectDictService;
    @Autowired
    private SwapQrySysParaListBusiService qrySysParaListService;
    @Autowired
    private SwapInsertOperLogService insertOperLogService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void dictionary() {
        // Deleting first keeps the rows identical across runs and tests, since nothing else here
        // removes them.
        jdbc.update("DELETE FROM sys_para WHERE para_type = 'TEST_AREA'");
        // Two active rows with parents E and W, and one inactive row (status 0) under parent E,
        // which shows that inactive entries are dropped from lists.
        jdbc.update("INSERT INTO sys_para (para_type, para_code, para_name, parent_para_code, status) VALUES "
                + "('TEST_AREA', '01', '东区', 'E', '1'), ('TEST_AREA', '02', '西区', 'W', '1'), "
                + "('TEST_AREA', '03', '旧区', 'E', '0')");
    }

    private SwapSelectDictRspBO dict(String paraType, String paraCode) {
        SwapSelectDictReqBO req = new SwapSelectDictReqBO();
        req.setParaType(paraType);
        req.setParaCode(paraCode);
        return selectDictService.queryDict(req);
    }

    @Test
    void queryDictOverDubboAnswersTheEntryOfTypeAndCode() {
        SwapSelectDictRspBO rsp = dict("TEST_AREA", "02");
        assertEquals("0", rsp.getCode());
        assertEquals("西区", rsp.getSysParaBO().getParaName());
        // No OPER_TYPE rows are inserted here, so these lines rely on entries already present in
        // the database.
        assertEquals("新增", dict("OPER_TYPE", "A").getSysParaBO().getParaName());
        assertEquals("提交", dict("OPER_TYPE", SwapCommConstant.OperType.SUBMIT).getSysParaBO().getParaName());
    }

    @Test
    void queryDictRulesForMissingInput() {
        // An empty paraType is reported through the response message, not by an exception.
        assertEquals("入参paraType和paraCode不能为空", dict("", "01").getMessage());
        assertEquals("1", dict("TEST_AREA", null).getCode());
        SwapSelectDictRspBO noType = dict("NO_SUCH_TYPE", "01");
        assertEquals("1", noType.getCode());
        assertEquals("获取字典值不存在", noType.getMessage());
        // An inactive entry still answers code 0, but with an empty SysParaBO whose name is null.
        SwapSelectDictRspBO inactive = dict("TEST_AREA", "03");
        assertEquals("0", inactive.getCode());
        assertNull(inactive.getSysParaBO().getParaName());
    }

    @Test
    void qrySysParaListListsActiveEntriesAndFiltersByParent() {
        SwapQrySysParaListReqBO req = new SwapQrySysParaListReqBO();
        req.setParaType("TEST_AREA");
        List<SysParaBO> all = qrySysParaListService.qrySysParaList(req).getSysParaBOList();
        // The inactive 03 is left out, so the list holds exactly 01 and then 02.
        assertEquals("01,02", all.stream().map(SysParaBO::getParaCode).collect(Collectors.joining(",")));
        req.setParentParaCode("W");
        assertEquals("西区", qrySysParaListService.qrySysParaList(req).getSysParaBOList().get(0).getParaName());
        req.setParentParaCode("NONE");
        // A parent code that matches nothing throws instead of returning an empty list.
        assertThrows(ZTBusinessException.class, () -> qrySysParaListService.qrySysParaList(req));
    }

    @Test
    void insertOperLogStoresTheCallerAndTheModeCode() {
        SwapInsertOperLogReqBO req = new SwapInsertOperLogReqBO();
        req.setUserId(7L);
        req.setName("张三");
        req.setOrgId(3L);
        req.setOrgName("数据局");
        req.setOperMode("清洗规则管理");
        req.setOperType("A");
        req.setOperContent("test-oper-log");
        req.setRequestDate("2026-12-17 10:00:00");
        SwapInsertOperLogRspBO rsp = insertOperLogService.insertOperLog(req);
        assertEquals("0", rsp.getCode());
        // Earlier runs leave rows with the same content, so the newest row by unid is the one just
        // written.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM oper_log WHERE oper_content = 'test-oper-log' "
                + "ORDER BY unid DESC LIMIT 1");
        // The mode name is stored as its code, and the numeric ids land in text columns as
        // strings.
        assertEquals("01", row.get("oper_mode"));
        assertEquals("7", row.get("oper_id"));
        assertEquals("3", row.get("oper_dept_no"));
        assertEquals("张三", row.get("oper_name"));
        assertEquals(LocalDateTime.of(2026, 12, 17, 10, 0), row.get("request_date"));

        // A mode name that has no code is stored unchanged rather than rejected.
        req.setOperMode("未登记模块");
        insertOperLogService.insertOperLog(req);
        assertEquals("未登记模块", jdbc.queryForObject("SELECT oper_mode FROM oper_log WHERE oper_content = "
                + "'test-oper-log' ORDER BY unid DESC LIMIT 1", String.class));

        // A blank mode fails. After it is restored, a request date not in year-month-day
        // hour:minute:second form fails too.
        req.setOperMode(" ");
        assertThrows(ZTBusinessException.class, () -> insertOperLogService.insertOperLog(req));
        req.setOperMode("清洗规则管理");
        req.setRequestDate("17/12/2026");
        assertThrows(ZTBusinessException.class, () -> insertOperLogService.insertOperLog(req));
    }
}
