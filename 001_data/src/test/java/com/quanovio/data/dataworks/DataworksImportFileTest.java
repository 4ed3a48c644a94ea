/*
 * Drives the DataWorks import-package services end to end in the Spring context of GovernanceTest,
 * using the sample tables from DataworksTables. Each test builds a request list through request
 * and calls one service. It then takes the result apart: byName indexes a package's files,
 * nodeParents reads the scheduling parent of every node out of the generated XML, and fastjson or
 * dom4j parse the JSON and XML bodies. The assertions pin file order, folder paths, node
 * dependencies and exact script fragments. The version test also reads from the folder named by
 * dataworks.file.home.
 */
package com.quanovio.data.dataworks;

import static com.quanovio.data.dataworks.DataworksTables.clinic;
import static com.quanovio.data.dataworks.DataworksTables.list;
import static com.quanovio.data.dataworks.DataworksTables.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dataworks.service.CreateDWXmlFileService;
import com.quanovio.data.dataworks.service.CreateEngineInfoTxtFileService;
import com.quanovio.data.dataworks.service.CreateFolderDiTxtFileService;
import com.quanovio.data.dataworks.service.CreateFolderMaxComputeTxtFileService;
import com.quanovio.data.dataworks.service.CreateImportFileService;
import com.quanovio.data.dataworks.service.CreateQualityImportFileService;
import com.quanovio.data.dataworks.service.CreateVersionTxtFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/** DataWorks import packages: the XML, the engine/version files, the DI job and the SQL scripts of each table. */
class DataworksImportFileTest extends GovernanceTest {

    /**
     * Every collaborator is a Spring bean injected from the test context; each test calls one of
     * them directly, except the validation test, which runs both package services on the same
     * inputs.
     */
    @Autowired
    private CreateImportFileService importFileService;
    @Autowired
    private CreateQualityImportFileService qualityImportFileService;
    @Autowired
    private CreateDWXmlFileService xmlFileService;
    @Autowired
    private CreateEngineInfoTxtFileService engineInfoService;
    @Autowired
    private CreateFolderDiTxtFileService folderDiService;
    @Autowired
    private CreateFolderMaxComputeTxtFileService maxComputeService;
    @Autowired
    private CreateVersionTxtFileService versionService;
    /**
     * Folder the version service writes into, resolved from the test configuration so the version
     * test can read the file back from the same place.
     */
    @Value("${dataworks.file.home}")
    private String dataworksFileHome;

    /**
     * Wraps the sample tables in one list request. A null zipType gives one package per table,
     * while "all" folds every table into one package; a null bizType asks for every script type,
     * and a comma list such as "ddl,df" asks for just those.
     */
    private static CreateImportFileListReqBO request(String zipType, String bizType, CreateImportFileReqBO... tables) {
        CreateImportFileListReqBO req = new CreateImportFileListReqBO();
        req.setZipType(zipType);
        req.setBizType(bizType);
        req.setListCreateImportFileReqBO(list(tables));
        return req;
    }

    /**
     * Keys a package's files by file name; Collectors.toMap throws IllegalStateException on a
     * repeated key, so a package holding two files of the same name fails here instead of losing
     * one.
     */
    private static Map<String, CreateImportFileBO> byName(CreateImportFileRspBO rsp) {
        return rsp.getReateImportFileBO().stream().collect(Collectors.toMap(CreateImportFileBO::getFileName, f -> f));
    }

    /** nodeId -> parentId of every otherFile of the import XML. */
    private static Map<String, String> nodeParents(String xml) throws Exception {
        // The XML must have otherFiles under its root and fileRelations inside every otherFile, or
        // element returns null and the chained call throws NullPointerException. Only the first
        // fileRelation is read, and a node without one maps to null, which HashMap accepts.
        Document doc = DocumentHelper.parseText(xml);
        Map<String, String> parents = new HashMap<>();
        for (Element file : doc.getRootElement().element("otherFiles").elements("otherFile")) {
            Element relation = file.element("fileRelations").element("fileRelation");
            parents.put(file.attributeValue("nodeId"), relation == null ? null : relation.attributeValue("parentId"));
        }
        return parents;
    }

    @Test
    void createImportFileBuildsOnePackagePerTableWithEveryScriptTypeOfTheDictionary() throws Exception {
        // With no zipType and no bizType each table gets its own package, so two tables give two
        // responses. The person package holds the XML, engineInfo and version files, then eight
        // scripts in the order ddl, sync, ad, dr, sl, df, sum, dm.
        List<CreateImportFileRspBO> rsp = importFileService.createImportFile(request(null, null,
                person("10", "1"), clinic()));
        assertEquals(2, rsp.size());
        assertEquals("temp_t_person", rsp.get(0).getZipName());
        assertEquals("t_person.xml,engineInfo.txt,version.txt,t_person_ddl.txt,t_person_sync.txt,t_person_ad.txt,"
                        + "t_person_dr.txt,t_person_sl.txt,t_person_df.txt,t_person_sum.txt,t_person_dm.txt",
                rsp.get(0).getReateImportFileBO().stream().map(CreateImportFileBO::getFileName)
                        .collect(Collectors.joining(",")));
        Map<String, CreateImportFileBO> files = byName(rsp.get(0));
        assertEquals("file_content/bizroot/民政局_ods/数据集成", files.get("t_person_sync.txt").getFilePath());
        assertEquals("file_content/bizroot/民政局_ddl/数据开发", files.get("t_person_ddl.txt").getFilePath());
        assertEquals("V3", files.get("version.txt").getFileContent());
        // every script is a node of the XML, each after the one the flow runs before it
        Map<String, String> parents = nodeParents(files.get("t_person.xml").getFileContent());
        // Eight nodes match the eight scripts, so the XML, engineInfo and version files are not
        // scheduled; dr waits on ad, dm on sum, and ddl hangs directly off the table's own node.
        assertEquals(8, parents.size());
        assertEquals("t_person_ad", parents.get("t_person_dr"));
        assertEquals("t_person_sum", parents.get("t_person_dm"));
        assertEquals("t_person", parents.get("t_person_ddl"));
        // Step 0 of the DI job is the reader, and its column list keeps src_sys, which the stg
        // scripts tested below leave out.
        JSONObject reader = JSON.parseObject(files.get("t_person_sync.txt").getFileContent())
                .getJSONArray("steps").getJSONObject(0).getJSONObject("parameter");
        assertEquals("[\"id\",\"name\",\"sex\",\"age\",\"src_sys\"]", reader.getJSONArray("column").toJSONString());
        // person's age rule becomes a range check in the dirty-row script, while clinic's add
        // script is a select distinct rather than an except.
        assertTrue(files.get("t_person_dr.txt").getFileContent().contains("and (age < 0 or age > 150"));
        assertTrue(byName(rsp.get(1)).get("t_clinic_ad.txt").getFileContent().contains(" select distinct\n"));
    }

    @Test
    void createQualityImportFileZipsAllTablesAndNamesScriptsWithTheTaskSuffix() throws Exception {
        // Both tables take the quality path; clinic's task types "30" and "2" give its scripts the
        // _qt suffix, while person("30", "1") gives _q.
        CreateImportFileReqBO clinic = clinic();
        clinic.setTaskBigType("30");
        clinic.setTaskSubType("2");
        List<CreateImportFileRspBO> rsp = qualityImportFileService.createImportFile(request("all", null,
                person("30", "1"), clinic));
        // zipType "all" folds both tables into one package named with the temp_all_table_ prefix:
        // three non-script files and eight scripts across the two tables, with one XML, named
        // after the first table, carrying the nodes of both.
        assertEquals(1, rsp.size());
        assertTrue(rsp.get(0).getZipName().startsWith("temp_all_table_"));
        Map<String, CreateImportFileBO> files = byName(rsp.get(0));
        assertEquals(3 + 8, files.size());
        // Each quality script reads and writes the suffixed tables, and the node chains keep the
        // same suffixes: sl after dr, sum after sl.
        assertTrue(files.get("t_person_q_dr.txt").getFileContent().contains("insert into table t_person_q_dr"));
        assertTrue(files.get("t_clinic_qt_sum.txt").getFileContent().contains("from t_clinic_qt_sl "));
        Map<String, String> parents = nodeParents(files.get("t_person.xml").getFileContent());
        assertEquals("t_person_q_dr", parents.get("t_person_q_sl"));
        assertEquals("t_clinic_qt_sl", parents.get("t_clinic_qt_sum"));
    }

    @Test
    void importFileRulesRequiredFieldsAndChosenScriptTypes() {
        // Each entry pairs the exact exception message with the one change that should raise it;
        // two entries reach into the second and third column, so clinic must keep at least three
        // columns.
        Map<String, Consumer<CreateImportFileReqBO>> mistakes = new HashMap<>();
        mistakes.put("必传参数部门名称【DeptName】为空", t -> t.setDeptName(""));
        mistakes.put("必传参数部门编码【DeptNo】为空", t -> t.setDeptNo(null));
        mistakes.put("必传参数表名【TableName】为空", t -> t.setTableName(""));
        mistakes.put("必传参数交换表名【SwapTableName】为空", t -> t.setSwapTableName(null));
        mistakes.put("必传参数表字段【ColumnBO】为空", t -> t.setColumnBo(null));
        mistakes.put("必传参数表字段名【ColumnName】为空", t -> t.getColumnBo().get(1).setColumnName(""));
        mistakes.put("必传参数表字段类型【ColumnType】为空", t -> t.getColumnBo().get(2).setColumnType(null));
        // Every case starts from a fresh clinic, so no mutation leaks into the next case and the
        // HashMap iteration order does not matter. The package service gets a valid person before
        // the broken table, so validation must reach every table of the list, and the quality
        // service must give the same message.
        mistakes.forEach((message, mistake) -> {
            CreateImportFileReqBO table = clinic();
            mistake.accept(table);
            assertEquals(message, assertThrows(ZTBusinessException.class,
                    () -> importFileService.createImportFile(request(null, null, person("10", "1"), table))).getMessage());
            assertEquals(message, assertThrows(ZTBusinessException.class,
                    () -> qualityImportFileService.createImportFile(request(null, null, table))).getMessage());
        });
        // a chosen bizType makes only those scripts
        CreateImportFileRspBO rsp = importFileService.createImportFile(request(null, "ddl,df", clinic())).get(0);
        assertEquals("t_clinic.xml,engineInfo.txt,version.txt,t_clinic_ddl.txt,t_clinic_df.txt",
                rsp.getReateImportFileBO().stream().map(CreateImportFileBO::getFileName).collect(Collectors.joining(",")));
        // a table name with SQL in it is refused by the scripts that splice it
        CreateImportFileReqBO unsafe = clinic();
        // A semicolon and a second statement in the table name fail with the table-name message
        // even when only ddl and df are asked for.
        unsafe.setTableName("t_clinic;drop table x");
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class,
                () -> importFileService.createImportFile(request(null, "ddl,df", unsafe))).getMessage());
    }

    @Test
    void createXmlWritesBusinessFlowsAndFoldersPerDepartmentAndTablePrefix() throws Exception {
        // Two tables from two departments, asking for ddl and dr only, with the parent business
        // suffix taken from SwapCommConstant.
        CreateImportFileListReqBO req = request(null, "ddl,dr", person("10", "1"), clinic());
        req.setBizTypeParent(SwapCommConstant.businessSuffixParent);
        Document doc = DocumentHelper.parseText(xmlFileService.createXml(req));
        // Each department gets a _ddl and an _ods business flow, listed in this order, and the XML
        // holds twelve folders for the two tables.
        assertEquals("民政局_ddl,民政局_ods,卫健委_ddl,卫健委_ods", doc.getRootElement().element("bizInfos")
                .elements("bizInfo").stream().map(e -> e.attributeValue("bizName")).collect(Collectors.joining(",")));
        assertEquals(12, doc.getRootElement().element("folders").elements("folder").size());
        // clinic's dr node sits in the _ods flow under the development folder and depends on its
        // ad node even though only ddl and dr were requested. It is scheduled daily at 00:52:00 by
        // the second, minute and hour cron fields.
        Element clinicDr = doc.getRootElement().element("otherFiles").elements("otherFile").stream()
                .filter(e -> "t_clinic_dr".equals(e.attributeValue("nodeId"))).findFirst().get();
        assertEquals("bizroot/卫健委_ods/数据开发/t_clinic_dr.txt", clinicDr.attributeValue("sourcePath"));
        assertEquals("t_clinic_ad", clinicDr.element("fileRelations").element("fileRelation").attributeValue("parentId"));
        assertEquals("00 52 00 * * ?", clinicDr.element("nodeDef").attributeValue("cronExpress"));
        // The same request object is reused; adding an unknown type name makes createXml fail with
        // its generic XML-generation message.
        req.setBizType("ddl,nosuch");
        assertEquals("生成导入XML文件失败", assertThrows(ZTBusinessException.class, () -> xmlFileService.createXml(req)).getMessage());
    }

    @Test
    void createEngineInfoTxtNamesTheOdpsConnection() {
        // Only the first engine type and its first instance are checked.
        JSONObject engine = JSON.parseObject(engineInfoService.createEngineInfoTxt(request(null, null, clinic())))
                .getJSONArray("engineTypeInfos").getJSONObject(0);
        assertEquals("odps", engine.getString("engineType"));
        assertEquals("odps_first", engine.getJSONArray("engineInstanceList").getJSONObject(0).getString("connName"));
    }

    @Test
    void createFolderDiTxtCopiesTheSwapTableIntoTheTableByColumnName() {
        // Step 0 is the reader and step 1 the writer: the job copies clinic's swap table from the
        // source ODPS data source into the same-named table on the target one, listing columns by
        // name.
        JSONObject job = JSON.parseObject(folderDiService.createFolderDiTxt(clinic()));
        JSONObject reader = job.getJSONArray("steps").getJSONObject(0).getJSONObject("parameter");
        JSONObject writer = job.getJSONArray("steps").getJSONObject(1).getJSONObject("parameter");
        assertEquals("odps_source/swap_t_clinic", reader.getString("datasource") + "/" + reader.getString("table"));
        assertEquals("odps_target/t_clinic", writer.getString("datasource") + "/" + writer.getString("table"));
        assertEquals("[\"code\",\"title\",\"opened\"]", writer.getJSONArray("column").toJSONString());
    }

    @Test
    void createFolderMaxComputeStgTxtTurnsFullSwapsIntoIncrementsAndDecrements() {
        // person yields an ad script that subtracts with except and a dl table rewritten with
        // insert overwrite; its select lists only id, name, sex and age and leaves out src_sys.
        String full = maxComputeService.createFolderMaxComputeStgTxt(person("10", "1"));
        assertTrue(full.contains("insert into table t_person_ad PARTITION (dt=${bdp.system.bizdate})\n select \nid\n,name\n,sex\n,age\nfrom t_person where dt=${bdp.system.bizdate}\nexcept\n"));
        assertTrue(full.contains("insert OVERWRITE table t_person_dl"));
        // clinic yields a de-duplicated copy of the day's partition and no _dl table at all.
        String add = maxComputeService.createFolderMaxComputeStgTxt(clinic());
        assertTrue(add.contains(" select distinct\ncode\n,title\n,opened\n from t_clinic where dt=${bdp.system.bizdate};"));
        assertFalse(add.contains("_dl"));
    }

    @Test
    void createVersionTxtWritesV3IntoTheDataworksFolder() throws Exception {
        // The old file is deleted first, so the read below only sees what createVersionTxt has
        // just written, decoded as UTF-8.
        File version = new File(dataworksFileHome, "version.txt");
        Files.deleteIfExists(version.toPath());
        versionService.createVersionTxt(clinic());
        assertEquals("V3", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8));
    }
}
