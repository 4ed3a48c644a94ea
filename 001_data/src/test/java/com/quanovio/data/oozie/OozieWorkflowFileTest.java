/*
 * Feeds one three-node workflow (switch, hive, datax_shell) to the plain generator and to the
 * quality generator and inspects their output. Both tests expect three files in a fixed order:
 * coordinator, job properties, workflow. The XML files go through the JDK DOM parser, which proves
 * they are well formed and lets the test read the root name and the file elements. The
 * job.properties content is parsed as JSON to check derived settings: the cron without its seconds
 * field and the paths built from the workflow type and name.
 */
package com.quanovio.data.oozie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.oozie.service.GetOozieQualityWorkFlowFileService;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;

/** The Oozie files (coordinator.xml, job.properties, workflow.xml) generated for a workflow. */
class OozieWorkflowFileTest extends GovernanceTest {

    @Autowired
    private GetOozieWorkFlowFileService workFlowFileService;
    @Autowired
    private GetOozieQualityWorkFlowFileService qualityWorkFlowFileService;

    /**
     * Nodes are linked by name: nextNodeName holds another node's nodeName or "end". In this flow
     * the switch node's script field carries the name of the hive node clean.
     */
    private static OozieWorkFlowNodeBO node(String type, String name, String script, String next) {
        OozieWorkFlowNodeBO node = new OozieWorkFlowNodeBO();
        node.setNodeType(type);
        node.setNodeName(name);
        node.setScriptFileName(script);
        node.setNextNodeName(next);
        return node;
    }

    /**
     * Every flow is named orders, so the derived names and paths asserted below all contain that
     * word. Only the type code and the six-field cron differ between tests.
     */
    private static OozieWorkFlowBO flow(String type, String cron) {
        OozieWorkFlowBO flow = new OozieWorkFlowBO();
        flow.setWorkFlowName("orders");
        flow.setWorkFlowType(type);
        flow.setRunCycle(cron);
        flow.setNodeList(Arrays.asList(node("switch", "check", "clean", "end"),
                node("hive", "clean", "orders_df.sql", "sync"), node("datax_shell", "sync", "datax.sh", "end")));
        return flow;
    }

    private static Document xml(CreateImportFileBO file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(file.getFileContent().getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void workflowFilesOfSwitchHiveAndShellNodes() throws Exception {
        // The file list is compared as name:type pairs in order. That is why the tests can address
        // coordinator, job and workflow by index 0, 1 and 2.
        List<CreateImportFileBO> files = workFlowFileService.getOozieFile(flow("TP003", "0 0 1 * * ?"));
        assertEquals(Arrays.asList("coordinator.xml:xml", "job.properties:job", "workflow.xml:xml"),
                files.stream().map(f -> f.getFileName() + ":" + f.getFileType()).collect(Collectors.toList()));
        assertEquals("orders", xml(files.get(0)).getDocumentElement().getAttribute("name"));
        // the shell action ships its script and DataX json as <file> elements of well-formed XML
        Document workflow = xml(files.get(2));
        // The datax_shell node contributes two file elements, its script and its DataX json. Only
        // the first is checked by name.
        assertEquals(2, workflow.getElementsByTagName("file").getLength());
        assertEquals("datax.sh", workflow.getElementsByTagName("file").item(0).getTextContent());
        // The hive script orders_df.sql becomes an fs:exists test on a path that ends in the
        // script name without its .sql extension.
        assertTrue(files.get(2).getFileContent().contains("fs:exists(\"/tmp/data-governance/hdfs/hive/orders_df\")"));
        JSONObject job = JSON.parseObject(files.get(1).getFileContent());
        assertEquals("0 1 * * ?", job.getString("runCycle")); // the seconds field is dropped
        assertEquals("2099-12-31T23:59+0800", job.getString("end"));
        // examplesRoot carries the workflow type, so TP003 yields TP003-workflow. workflowAppUri
        // then appends the workflow name under it as a placeholder expression.
        assertEquals("tmp/data-governance/oozie/TP003-workflow", job.getString("examplesRoot"));
        assertEquals("${nameNode}/${examplesRoot}/orders", job.getString("workflowAppUri"));
        assertEquals("http://127.0.0.1:11000/oozie", job.getString("oozieUrl"));
    }

    @Test
    void qualityWorkflowFilesAreNamedWithTheirType() throws Exception {
        // For the quality generator the cron "0 30 2 * * ? 2099" loses both its seconds field and
        // its trailing year field, leaving the five-field "30 2 * * ?".
        List<CreateImportFileBO> files = qualityWorkFlowFileService.getOozieFile(flow("TP004", "0 30 2 * * ? 2099"));
        // Both the coordinator and the workflow root take the type-prefixed name TP004_orders, not
        // the bare workflow name used by the plain generator.
        assertEquals("TP004_orders", xml(files.get(0)).getDocumentElement().getAttribute("name"));
        assertEquals("TP004_orders", xml(files.get(2)).getDocumentElement().getAttribute("name"));
        assertEquals("30 2 * * ?", JSON.parseObject(files.get(1).getFileContent()).getString("runCycle"));
        // The quality workflow adds actions whose names extend the workflow name orders with the
        // suffixes _qdr and _qsl.
        assertTrue(files.get(2).getFileContent().contains("orders_qdr") && files.get(2).getFileContent().contains("orders_qsl"));
    }
}
