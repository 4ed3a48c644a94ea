/*
 * Checks the code-table services: adding, checking, querying, listing, editing, batch status
 * changes and binding values to a column. Each test makes its own para types with type(), so no
 * test depends on another or on rows left by earlier runs. add() and json() build requests;
 * stored() and uuid() read standard_code_all back through JdbcTemplate; message() captures a
 * ZTBusinessException's text. Inside a test, steps build on each other, for example stop before
 * enable and bind before clean.
 */
package com.quanovio.data.datastandard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datastandard.bo.AddColumnParaReqBO;
import com.quanovio.data.datastandard.bo.AddParaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.BatchEditParaCodeReqBO;
import com.quanovio.data.datastandard.bo.CheckParaTypeReqBO;
import com.quanovio.data.datastandard.bo.CleanCloumnParaReqBO;
import com.quanovio.data.datastandard.bo.EditParaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoRspBO;
import com.quanovio.data.datastandard.bo.QueryStandardCodeListReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListRspBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.StandardCodeAllBO;
import com.quanovio.data.datastandard.service.AddColumnParaService;
import com.quanovio.data.datastandard.service.AddParaCodeInfoService;
import com.quanovio.data.datastandard.service.BatchEditParaCodeService;
import com.quanovio.data.datastandard.service.CheckParaTypeService;
import com.quanovio.data.datastandard.service.CleanCloumnParaService;
import com.quanovio.data.datastandard.service.EditParaCodeInfoService;
import com.quanovio.data.datastandard.service.QueryColumnStandardCodeInfoService;
import com.quanovio.data.datastandard.service.QueryStandardCodeListService;
import com.quanovio.data.datastandard.service.QueryStandardInfoByStandardTypeService;
import com.quanovio.data.datastandard.service.QueryparaCodeInfoListService;
import com.quanovio.data.datastandard.service.QueryparaCodeInfoService;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Code tables (标准编码): adding, checking, listing, editing, stopping/enabling/deleting them, and binding their
 *  values to the columns of a clean table. */
class CodeTableTest extends GovernanceTest {

    @Autowired
    private AddParaCodeInfoService addService;
    @Autowired
    private CheckParaTypeService checkService;
    @Autowired
    private QueryparaCodeInfoService infoService;
    @Autowired
    private QueryparaCodeInfoListService listService;
    @Autowired
    private QueryStandardCodeListService codeListService;
    @Autowired
    private QueryStandardInfoByStandardTypeService byTypeService;
    @Autowired
    private EditParaCodeInfoService editService;
    @Autowired
    private BatchEditParaCodeService batchService;
    @Autowired
    private AddColumnParaService addColumnService;
    @Autowired
    private QueryColumnStandardCodeInfoService columnInfoService;
    @Autowired
    private CleanCloumnParaService cleanColumnService;
    /**
     * Reads back the rows the services write, and sets columns such as update_time and status
     * directly when a test needs a state no service call gives.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /** A para type of this run (the database keeps earlier runs' rows). */
    private static String type(String prefix) {
        // The nanoTime remainder below 100,000,000 is written in base 36 in upper case, so the
        // suffix has at most 6 characters (36^5 = 60,466,176 < 10^8); a remainder of 35, for
        // example, gives "Z". Types differ only as far as nanoTime differs between calls.
        return prefix + Long.toString(System.nanoTime() % 100000000L, 36).toUpperCase();
    }

    /** Adds a code table of standard type 1 (国家标准) with code:name values, status 2 (启用). */
    private void add(String paraType, String paraTypeName, String status, String... values) {
        // Standard type is always "1" here; only the status varies, so a test can make enabled
        // ("2") or stopped ("1") tables.
        AddParaCodeInfoReqBO req = new AddParaCodeInfoReqBO();
        req.setParaType(paraType);
        req.setParaTypeName(paraTypeName);
        req.setParaTypeDesc(paraTypeName + "代码");
        req.setStandardType("1");
        req.setStatus(status);
        req.setStandardInfoBOList(json(values));
        req.setUserId(7L);
        req.setName("张三");
        addService.addParaCodeInfo(req);
    }

    private static String json(String... values) {
        // Each "code:name" becomes {"standardCode","standardName"}, and a third part adds "uuid"
        // first. For example, "1:产业工人:u" gives
        // {"uuid":"u","standardCode":"1","standardName":"产业工人"}; edits use this to match values
        // that already exist.
        return Arrays.stream(values).map(v -> v.split(":")).map(v -> "{" + (v.length > 2 ? "\"uuid\":\"" + v[2] + "\"," : "")
                + "\"standardCode\":\"" + v[0] + "\",\"standardName\":\"" + v[1] + "\"}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    /** The stored values as code:name:status:sort, in sort order. */
    private List<String> stored(String paraType) {
        // The sort column follows list position from 1, so the expected lists read in the order
        // the values were given.
        return jdbc.queryForList("SELECT CONCAT(standard_code, ':', standard_name, ':', status, ':', sort) FROM standard_code_all"
                + " WHERE para_type = ? ORDER BY sort", String.class, paraType);
    }

    /**
     * queryForObject throws unless exactly one row has this para type and code.
     */
    private String uuid(String paraType, String code) {
        return jdbc.queryForObject("SELECT uuid FROM standard_code_all WHERE para_type = ? AND standard_code = ?", String.class,
                paraType, code);
    }

    private static String message(Executable call) {
        // Fails the test if the call returns normally or throws another exception type.
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    @Test
    void addParaCodeInfoStoresTheValuesInOrderAndRefusesATakenType() {
        String xb = type("XB");
        add(xb, "性别", "2", "1:男", "2:女", "9:未说明");
        // Each value takes the table's status "2" and sorts 1 to 3 in list order; the add also
        // logs oper_type "A".
        assertEquals(Arrays.asList("1:男:2:1", "2:女:2:2", "9:未说明:2:3"), stored(xb));
        assertEquals("A", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content = ?", String.class,
                "新增:[" + xb + "]标准编码"));
        CheckParaTypeReqBO check = new CheckParaTypeReqBO();
        check.setParaType(xb);
        check.setStandardType("1");
        // The same type under standard type 1 is reported as taken (flag false with a message),
        // while under standard type 2 it is free.
        assertEquals("false 同一标准类型下标准编码不能重复", checkService.checkParaType(check).getFlag() + " "
                + checkService.checkParaType(check).getMessage());
        check.setStandardType("2");
        assertEquals(true, checkService.checkParaType(check).getFlag());
        assertEquals("编码值不能够重复（同一标准类型、标准编码）", message(() -> add(xb, "性别", "2", "1:男")));
        // An empty paraTypeName counts as missing, so the add is refused even though the type is
        // new.
        assertEquals("必传参数标准编码含义【paraTypeName】为空", message(() -> add(type("YY"), "", "2", "1:男")));
        check.setStandardType(null);
        assertEquals("必传参数标准类型【standardType】为空", message(() -> checkService.checkParaType(check)));
    }

    @Test
    void queriesShowACodeTableItsValuesAndTheTablesOfAType() {
        String mz = type("MZ");
        String hy = type("HY");
        // mz's name contains "_", and hy is added stopped (status 1); both matter for the by-type
        // search below.
        add(mz, "民族_" + mz, "2", "01:汉族", "02:蒙古族");
        add(hy, "婚姻状况", "1", "10:未婚", "20:已婚");
        QueryparaCodeInfoReqBO info = new QueryparaCodeInfoReqBO();
        info.setParaType(mz);
        info.setStandardType("1");
        StandardCodeAllBO table = infoService.queryparaCodeInfo(info).getStandardCodeAllBO();
        assertEquals("民族_" + mz + " 国家标准 启用 [01 汉族, 02 蒙古族]", table.getParaTypeName() + " " + table.getStandardTypeDesc() + " "
                + table.getStatusDesc() + " " + table.getStandardInfoBOList().stream().map(v -> v.getStandardCode() + " "
                + v.getStandardName()).collect(Collectors.toList()));
        info.setStandardType("2");
        // mz exists only under standard type 1, so asking under type 2 gives null, not an empty
        // object.
        assertNull(infoService.queryparaCodeInfo(info).getStandardCodeAllBO());

        QueryStandardCodeListReqBO codes = new QueryStandardCodeListReqBO();
        codes.setParaType(hy);
        codes.setStandardType("1");
        assertEquals("[未婚, 已婚]", codeListService.queryStandardCodeList(codes).getStandardInfoBOList().stream()
                .map(v -> v.getStandardName()).collect(Collectors.toList()).toString());
        codes.setParaType("");
        // An empty paraType is refused like a missing one.
        assertEquals("必传参数标准编码【paraType】为空", message(() -> codeListService.queryStandardCodeList(codes)));

        // in use: enabled (2) and in-use (3) tables only; "_" in the name is taken as it is
        QueryStandardInfoByStandardTypeReqBO byType = new QueryStandardInfoByStandardTypeReqBO();
        byType.setStandardType("1");
        // "族_"+mz is a part of "民族_"+mz and matches; "族%"+mz finds nothing, so "%" is not a
        // wildcard either; 婚姻状况 finds nothing because that table is stopped. In both misses the
        // list is null, not empty.
        byType.setParaTypeName("族_" + mz);
        assertEquals(mz + ":民族_" + mz, byTypeService.queryStandardInfoByStandardType(byType).getParaTypeInfoBO().stream()
                .map(t -> t.getParaType() + ":" + t.getParaTypeName()).collect(Collectors.joining(",")));
        byType.setParaTypeName("族%" + mz);
        assertNull(byTypeService.queryStandardInfoByStandardType(byType).getParaTypeInfoBO());
        byType.setParaTypeName("婚姻状况");
        assertNull(byTypeService.queryStandardInfoByStandardType(byType).getParaTypeInfoBO());
    }

    @Test
    void paraCodeInfoListPagesOneRowPerCodeTableNewestFirst() {
        String prefix = type("LB");
        add(prefix + "A", "列表甲", "2", "1:一", "2:二");
        add(prefix + "B", "列表乙", "1", "1:一");
        add(prefix + "C", "列表丙", "2", "1:一");
        for (String t : new String[] {"A", "B", "C"}) {
            // 'A' - 'A' + 1 = 1, so A, B and C get days 1, 2 and 3 at noon, which makes C the
            // newest.
            jdbc.update("UPDATE standard_code_all SET update_time = ? WHERE para_type = ?", "2024-01-0" + (t.charAt(0) - 'A' + 1)
                    + " 12:00:00", prefix + t);
        }
        QueryparaCodeInfoListReqBO req = new QueryparaCodeInfoListReqBO();
        req.setParaType(prefix);
        req.setPageSize(2);
        // The paraType prefix matches all three tables, one row each, even though A has two
        // values; page 1 holds C then B, with recordsTotal 3 and total 2.
        QueryparaCodeInfoListRspBO page = listService.queryparaCodeInfoList(req);
        assertEquals("3 2 1 [" + prefix + "C, " + prefix + "B]", page.getRecordsTotal() + " " + page.getTotal() + " " + page.getPageNo()
                + " " + page.getRows().stream().map(StandardCodeAllBO::getParaType).collect(Collectors.toList()));
        req.setPageNo(2);
        assertEquals("列表甲 国家标准 启用", listService.queryparaCodeInfoList(req).getRows().stream().map(r -> r.getParaTypeName() + " "
                + r.getStandardTypeDesc() + " " + r.getStatusDesc()).collect(Collectors.joining()));
        req.setPageNo(1);
        // Only B was added with status 1.
        req.setStatus("1");
        assertEquals(1, listService.queryparaCodeInfoList(req).getRecordsTotal());
        req.setStatus(null);
        // The range "from ~ to" covering days 2 to 3 matches B and C; a range starting on day 4
        // matches nothing.
        req.setUpdateTime("2024-01-02 ~ 2024-01-03");
        assertEquals(2, listService.queryparaCodeInfoList(req).getRecordsTotal());
        req.setUpdateTime("2024-01-04 ~ 2024-01-31");
        assertEquals(0, listService.queryparaCodeInfoList(req).getRecordsTotal());
        req.setUpdateTime(null);
        // The first two letters plus "_" match nothing, so "_" is taken literally here too.
        req.setParaType(prefix.substring(0, 2) + "_");
        assertEquals(0, listService.queryparaCodeInfoList(req).getRecordsTotal());
    }

    @Test
    void editParaCodeInfoRenamesRemovesAndAddsValues() {
        String zy = type("ZY");
        add(zy, "职业", "2", "1:工人", "2:农民", "3:教师");
        EditParaCodeInfoReqBO req = new EditParaCodeInfoReqBO();
        req.setParaType(zy);
        req.setParaTypeName("职业分类");
        req.setStandardType("1");
        req.setStatus("2");
        // Value 1 keeps its uuid and gets a new name, value 2 is left out and is removed, and
        // value 4 has no uuid and is added. Value 3 keeps sort 3 and the new one gets sort 4, so
        // sorts are not renumbered.
        req.setStandardInfoBOList(json("1:产业工人:" + uuid(zy, "1"), "3:教师:" + uuid(zy, "3"), "4:医生"));
        req.setUserId(7L);
        req.setName("张三");
        editService.editParaCodeInfo(req);
        assertEquals(Arrays.asList("1:产业工人:2:1", "3:教师:2:3", "4:医生:2:4"), stored(zy));
        // The new name is stored on every row of the type.
        assertEquals("[职业分类]", jdbc.queryForList("SELECT DISTINCT para_type_name FROM standard_code_all WHERE para_type = ?",
                String.class, zy).toString());
        req.setStatus("");
        assertEquals("必传参数状态【status】为空", message(() -> editService.editParaCodeInfo(req)));
    }

    /**
     * As the messages show, operFlag "2" stops, "3" enables and "1" deletes.
     */
    private void batch(String operFlag, String... uuids) {
        BatchEditParaCodeReqBO req = new BatchEditParaCodeReqBO();
        req.setUuidList(Arrays.asList(uuids));
        req.setOperFlag(operFlag);
        req.setUserId(7L);
        req.setName("张三");
        batchService.batchEditParaCode(req);
    }

    @Test
    void batchEditParaCodeStopsEnablesAndDeletesWholeCodeTablesByTheirStatus() {
        String a = type("PA");
        String b = type("PB");
        add(a, "批量甲", "2", "1:一", "2:二");
        add(b, "批量乙", "2", "1:一");
        // One uuid per table is enough: every row of a is stopped, not just value 1.
        batch("2", uuid(a, "1"), uuid(b, "1"));
        assertEquals(Arrays.asList("1:一:1:1", "2:二:1:2"), stored(a));
        assertEquals(Arrays.asList("1:一:1:1"), stored(b));
        assertEquals("只有启用状态可以进行停用操作", message(() -> batch("2", uuid(a, "1"))));
        batch("3", uuid(a, "2"));
        assertEquals(Arrays.asList("1:一:2:1", "2:二:2:2"), stored(a));
        // a is enabled, so the batch is refused, and b, listed first, is still stopped afterwards.
        assertEquals("只有停用状态可以进行启用操作", message(() -> batch("3", uuid(b, "1"), uuid(a, "1"))));
        assertEquals(Arrays.asList("1:一:1:1"), stored(b));
        // Status 3 is set directly; the delete refused next leaves a's two rows in place.
        jdbc.update("UPDATE standard_code_all SET status = '3' WHERE para_type = ?", b);
        assertEquals("只有停用，启用状态可以进行删除操作", message(() -> batch("1", uuid(a, "1"), uuid(b, "1"))));
        assertEquals(2, stored(a).size());
        // Deleting through one uuid removes every row of a.
        batch("1", uuid(a, "2"));
        assertEquals(Collections.emptyList(), stored(a));
        assertEquals("未查询到该标准编码", message(() -> batch("1", "NO-SUCH-UUID")));
        assertEquals("必传参数主键列表【uuidList】为空", message(() -> batch("1")));
    }

    @Test
    void batchEditParaCodeWithTwoRowsOfOneCodeTableChangesItOnce() {
        String a = type("PD");
        add(a, "批量丙", "2", "1:一", "2:二");
        // The second uuid belongs to a table that is already stopped by then, yet the call is not
        // refused with "只有启用状态可以进行停用操作".
        batch("2", uuid(a, "1"), uuid(a, "2"));
        assertEquals(Arrays.asList("1:一:1:1", "2:二:1:2"), stored(a));
    }

    @Test
    void addColumnParaBindsEnabledValuesToAColumnWhichCanBeReadAndCleaned() {
        String xb = type("CX");
        add(xb, "性别", "2", "1:男", "2:女");
        String off = type("CO");
        add(off, "停用码表", "1", "1:是");
        // The clean table and column are inserted directly, with fresh codes from CodeUtil.
        long tableCode = CodeUtil.generateTableCode();
        long columnCode = CodeUtil.generateColumnCode();
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, table_status) VALUES (?, 'person', '人员', '1')",
                tableCode);
        jdbc.update("INSERT INTO column_info (column_code, table_code, column_name, column_desc, column_type) VALUES (?, ?, 'sex',"
                + " '性别', 'string')", columnCode, tableCode);
        AddColumnParaReqBO req = new AddColumnParaReqBO();
        req.setColumnCode(columnCode);
        req.setParaType(xb);
        req.setStandardType("1");
        req.setColumnStandardList("[{\"paraValue\":\"M\",\"standardCode\":\"1\"},{\"paraValue\":\"F\",\"standardCode\":\"2\"}]");
        req.setUserId(7L);
        req.setName("张三");
        addColumnService.addColumnPara(req);
        // Binding M→1 and F→2 moves every value of xb from status 2 to 3.
        assertEquals(Arrays.asList("1:男:3:1", "2:女:3:2"), stored(xb));
        QueryColumnStandardCodeInfoReqBO query = new QueryColumnStandardCodeInfoReqBO();
        query.setColumnCode(columnCode);
        QueryColumnStandardCodeInfoRspBO rsp = columnInfoService.queryColumnStandardCodeInfo(query);
        assertEquals("sex 性别 " + xb + " 国家标准 [M=1男, F=2女]", rsp.getColumnName() + " " + rsp.getParaTypeName() + " " + rsp.getParaType()
                + " " + rsp.getStandardTypeDesc() + " " + rsp.getStandardCodeRelationBOList().stream()
                .map(r -> r.getParaValue() + "=" + r.getStandardCode() + r.getStandardName()).collect(Collectors.toList()));
        // The relation rows also carry the clean table's name.
        assertEquals("person", jdbc.queryForObject("SELECT DISTINCT table_name FROM standard_code_relation WHERE column_code = ?",
                String.class, columnCode));

        // a stopped table's value is refused, and the column keeps its relations
        req.setParaType(off);
        req.setColumnStandardList("[{\"paraValue\":\"Y\",\"standardCode\":\"1\"}]");
        // A stopped code table's value is refused.
        assertEquals("未查询到标准编码信息或者该标准编码未启用", message(() -> addColumnService.addColumnPara(req)));
        assertEquals(2, columnInfoService.queryColumnStandardCodeInfo(query).getStandardCodeRelationBOList().size());
        req.setColumnCode(-1L);
        // This request still names the stopped table, yet the error is about the missing column,
        // so the column is checked first.
        assertEquals("未查询到字段信息", message(() -> addColumnService.addColumnPara(req)));

        CleanCloumnParaReqBO clean = new CleanCloumnParaReqBO();
        clean.setColumnCode(columnCode);
        cleanColumnService.cleanColumnPara(clean);
        // After cleaning, the relation list is null rather than empty.
        assertNull(columnInfoService.queryColumnStandardCodeInfo(query).getStandardCodeRelationBOList());
        query.setColumnCode(-1L);
        // An unknown column code is refused when queried as well.
        assertEquals("查询不到改字段信息", message(() -> columnInfoService.queryColumnStandardCodeInfo(query)));
        clean.setColumnCode(null);
        // A null columnCode is refused before any cleaning is done.
        assertEquals("必传参数字段编码【columnCode】为空", message(() -> cleanColumnService.cleanColumnPara(clean)));
    }
}
