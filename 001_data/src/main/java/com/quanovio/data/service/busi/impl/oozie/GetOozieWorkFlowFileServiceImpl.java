/*
 * Generates the three text files an Oozie coordinator job needs from one workflow description:
 * coordinator.xml, a job properties file and workflow.xml. getOozieFile builds them in that order
 * and returns them as named file objects. The two XML templates refer to ${...} variables that
 * only the properties file defines, so the three files only work as a set. Injected configuration
 * supplies cluster addresses and HDFS roots. The workflow body is built by sending each node to a
 * builder chosen by its type, and the nodes are chained through each node's next-node name.
 */
package com.quanovio.data.service.busi.impl.oozie;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.constant.LocalTimeToUTC;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.oozie.bo.OozieJobPropertiesBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 * Exported as a Dubbo service; a caller must ask for this same version and group to reach this
 * implementation.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GetOozieWorkFlowFileService.class)
public class GetOozieWorkFlowFileServiceImpl implements GetOozieWorkFlowFileService {
    private static final Logger log = LoggerFactory.getLogger(GetOozieWorkFlowFileServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GetOozieWorkFlowFileServiceImpl.class);


    /**
     * Oozie server URL, copied as-is into the properties under the key oozieUrl.
     */
    @Value("${oozie.url}")
    private String oozieUrl;

    /**
     * HDFS name node address; it becomes the nameNode property that every ${nameNode} in the
     * generated XML resolves to.
     */
    @Value("${oozie.name.node}")
    private String oozieNameNode;

    /**
     * Becomes the jobTracker property behind each ${jobTracker} in the coordinator and action
     * templates.
     */
    @Value("${oozie.job.tracker}")
    private String oozieJobTracker;

    /**
     * Root HDFS directory for workflows; getOozieFile appends the workflow type to it to form
     * examplesRoot.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * Directory that switch nodes probe; each case tests a path made of this value, the workflow
     * name and a suffix.
     */
    @Value("${hdfs.hive.path}")
    private String hdfsHivePath;

    @Override
    public List<CreateImportFileBO> getOozieFile(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<CreateImportFileBO>();

        // 先获取xml文件
        reateImportFileBO.add(getCoordinatorXml(oozieWorkFlowBO));

        // Spring BeanUtils copies each property whose name and type match on both beans. That is
        // the only way the name, run cycle and start and end times read by getJobPro get set, and
        // the four setters below then fill in the server-level fields.
        OozieJobPropertiesBO oozieJobPropertiesBO = new OozieJobPropertiesBO();
        BeanUtils.copyProperties(oozieWorkFlowBO, oozieJobPropertiesBO);
        oozieJobPropertiesBO.setOozieUrl(oozieUrl);
        oozieJobPropertiesBO.setOozieNameNode(oozieNameNode);
        oozieJobPropertiesBO.setOozieJobTracker(oozieJobTracker);
        // Example: oozieHdfsPath "/apps" with workflow type "daily" gives "/apps/daily-workflow",
        // which getJobPro publishes as examplesRoot.
        oozieJobPropertiesBO.setOozieHdfsPath(oozieHdfsPath + "/" + oozieWorkFlowBO.getWorkFlowType() + "-workflow");

        // 获取jobPropertiesfile
        reateImportFileBO.add(getJobPro(oozieJobPropertiesBO));

        // 再获取workflow.xml
        reateImportFileBO.add(getWorkFlowFile(oozieWorkFlowBO));


        // Unless a builder throws, the list holds exactly three entries: coordinator, properties,
        // workflow.
        return reateImportFileBO;
    }

    /**
     * Writes the start element, then one fragment per node in list order, then the shared kill and
     * end nodes. Transitions are plain names, so each node's next-node name must be another node's
     * name, "fail" or "end".
     */
    private CreateImportFileBO getWorkFlowFile(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        StringBuffer returnString = new StringBuffer();

        // 先把工作流的头写出来
        returnString.append("<workflow-app xmlns=\"uri:oozie:workflow:0.5\" name=\"" + oozieWorkFlowBO.getWorkFlowName() + "\">\n" +
                "    <start to=\"" + oozieWorkFlowBO.getNodeList().get(0).getNodeName() + "\"/>\n" +
                "    \n    \n");

        // 循环写出每一个任务节点，末尾用 next 连接起来
        for (OozieWorkFlowNodeBO oozieWorkFlowNodeBO : oozieWorkFlowBO.getNodeList()) {
            // Types match case-insensitively. A node of any other type writes nothing, so a
            // transition naming it points at no node.
            if ("hive".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(hiveNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName()));
            } else if ("datax_shell".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(dataxShellNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName(), oozieWorkFlowBO.getWorkFlowType()));
            } else if ("switch".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(switchNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName() + ""));
            }
        }

        // 最后把 kill 节点和 end 节点写出来
        returnString.append("\n" +
                "    <kill name=\"fail\">\n" +
                "        <message>Hive failed, error message[${wf:errorMessage(wf:lastErrorNode())}]</message>\n" +
                "    </kill>\n" +
                "    <end name=\"end\"/>\n" +
                "</workflow-app>");

        // Packaged with a fixed file name so the coordinator's app path finds it next to
        // coordinator.xml.
        CreateImportFileBO workflowBO = new CreateImportFileBO();
        workflowBO.setFileName("workflow.xml");
        workflowBO.setFileType("xml");
        workflowBO.setWorkFlowName(oozieWorkFlowBO.getWorkFlowName());
        workflowBO.setFileContent(returnString.toString());
        return workflowBO;
    }

    /**
     * datax_shell类型的任务节点
     *
     * @param oozieWorkFlowNodeBO
     * @param workFlowName
     * @return
     * @throws ZTBusinessException
     */
    private StringBuffer dataxShellNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName, String workType) throws ZTBusinessException {
        StringBuffer shellNodeString = new StringBuffer();

        shellNodeString.append("    <action name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
                "        <shell xmlns=\"uri:oozie:shell-action:0.2\">\n" +
                "            <job-tracker>${jobTracker}</job-tracker>\n" +
                "            <name-node>${nameNode}</name-node>\n" +
                "            <configuration>\n" +
                "                <property>\n" +
                "                    <name>mapred.job.queue.name</name>\n" +
                "                    <value>${queueName}</value>\n" +
                "                </property>\n" +
                "            </configuration>\n" +
                "            <exec>" + oozieWorkFlowNodeBO.getScriptFileName() + "</exec>\n" +
                "            <argument>${yesterday}</argument>\n" +
                "            <argument>${beforeyesterday}</argument>\n" +
                "            <file>" + oozieWorkFlowNodeBO.getScriptFileName() + "</file>\n" +
                "            <file>" + oozieWorkFlowNodeBO.getNodeName() + ".json</file>\n");

        // With capture-output, Oozie keeps the script's key=value standard output so later nodes
        // can read it.
        shellNodeString.append(
                "            <capture-output/> \n" +
                        "        </shell>\n" +
                        "        <ok to=\"" + oozieWorkFlowNodeBO.getNextNodeName() + "\"/>\n" +
                        "        <error to=\"fail\"/>\n" +
                        "    </action>\n");

        return shellNodeString;
    }

    /**
     * hive类型的任务节点
     *
     * @param oozieWorkFlowNodeBO
     * @param workFlowName
     * @return
     * @throws ZTBusinessException
     */
    private StringBuffer hiveNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName) throws ZTBusinessException {
        StringBuffer hiveNodeString = new StringBuffer();

        hiveNodeString.append("    <action name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
                "        <hive xmlns=\"uri:oozie:hive-action:0.2\">\n" +
                "            <job-tracker>${jobTracker}</job-tracker>\n" +
                "            <name-node>${nameNode}</name-node>\n" +
                "            <job-xml>${nameNode}/user/oozie/hive-site.xml</job-xml>\n" +
                "            <configuration>\n" +
                "                <property>\n" +
                "                    <name>mapred.job.queue.name</name>\n" +
                "                    <value>${queueName}</value>\n" +
                "                </property>\n" +
                "            </configuration>\n" +
                "            <script>" + oozieWorkFlowNodeBO.getScriptFileName() + "</script>\n" +
                "            <param>p_start_time=${rundatetime}</param>\n" +
                "            <param>bdp.system.bizdate=${yesterday}</param>\n" +
                "            <param>bdp.system.beforebizdate=${beforeyesterday}</param>\n" +
                "            <param>taskid=${wf:id()}</param>\n" +
                "        </hive>\n" +
                "        <ok to=\"" + oozieWorkFlowNodeBO.getNextNodeName() + "\"/>\n" +
                "        <error to=\"fail\"/>\n" +
                "    </action>\n");
        return hiveNodeString;
    }

    /**
     * switch类型的选择节点
     *
     * @param oozieWorkFlowNodeBO
     * @param workFlowName
     * @return
     * @throws ZTBusinessException
     */
    private StringBuffer switchNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName) throws ZTBusinessException {
        StringBuffer hiveNodeString = new StringBuffer();

        hiveNodeString.append("    <decision name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
                "        <switch>\n" +
                "            <case to=\"" + oozieWorkFlowNodeBO.getScriptFileName() + "\">${!fs:exists(\"" + hdfsHivePath + "/" + workFlowName + "_dr\")}\n" +
                "            </case> \n" +
                "            <case to=\"" + oozieWorkFlowNodeBO.getScriptFileName() + "\">${!fs:exists(\"" + hdfsHivePath + "/" + workFlowName + "_df\")}\n" +
                "            </case> \n" +
                "            <case to=\"" + oozieWorkFlowNodeBO.getScriptFileName() + "\">${!fs:exists(\"" + hdfsHivePath + "/" + workFlowName + "_sl\")}\n" +
                "            </case> \n" +
                "            <default to=\"" + oozieWorkFlowNodeBO.getNextNodeName() + "\"/>  \n" +
                "        </switch>\n" +
                "    </decision>\n");
        return hiveNodeString;
    }

    /**
     * Collects the values the coordinator and workflow templates need. Cluster settings come from
     * the bean, and entries written with ${...} are left for Oozie to resolve from the other
     * entries at submit time.
     */
    public CreateImportFileBO getJobPro(OozieJobPropertiesBO oozieJobPropertiesBO) throws ZTBusinessException {
        JSONObject conf = new JSONObject();

        conf.put("oozieUrl", oozieJobPropertiesBO.getOozieUrl());
        conf.put("nameNode", oozieJobPropertiesBO.getOozieNameNode());
        conf.put("jobTracker", oozieJobPropertiesBO.getOozieJobTracker());
        // Queue name is fixed to "default"; the coordinator passes it on as each action's
        // mapred.job.queue.name.
        conf.put("queueName", "default");
        conf.put("examplesRoot", oozieJobPropertiesBO.getOozieHdfsPath());
        conf.put("outputpath", "${nameNode}/${examplesRoot}/log/");
        conf.put("user.name", "oozie");
        conf.put("start", LocalTimeToUTC.getDate(oozieJobPropertiesBO.getWorkStartTime()));
        // With no end time the job gets a fixed far-future end, so it keeps running until stopped.
        if (null == oozieJobPropertiesBO.getWorkEndTime()) {
            conf.put("end", "2099-12-31T23:59+0800");
        } else {
            conf.put("end", LocalTimeToUTC.getDate(oozieJobPropertiesBO.getWorkEndTime()));
        }

        // 判断时间格式
        if (oozieJobPropertiesBO.getRunCycle().split(" ").length == 7) {
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle().substring(oozieJobPropertiesBO.getRunCycle().indexOf(" ") + 1, oozieJobPropertiesBO.getRunCycle().lastIndexOf(" ")));
        } else if (oozieJobPropertiesBO.getRunCycle().split(" ").length == 6) {
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle().substring(oozieJobPropertiesBO.getRunCycle().indexOf(" ") + 1));
        } else {
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle());
        }

        // Example: with examplesRoot "/apps/daily-workflow" and name "w1" this resolves to the
        // name node followed by "/apps/daily-workflow/w1".
        conf.put("workflowAppUri", "${nameNode}/${examplesRoot}/" + oozieJobPropertiesBO.getWorkFlowName());

        // Both the coordinator and workflow application paths point to the same directory, so
        // coordinator.xml and workflow.xml must be uploaded side by side there.
        conf.put("oozie.coord.application.path", "${workflowAppUri}");
        conf.put("oozie.wf.application.path", "${workflowAppUri}");

        CreateImportFileBO jobPropertiesFileBO = new CreateImportFileBO();
        jobPropertiesFileBO.setFileName("job.properties");
        jobPropertiesFileBO.setFileType("job");
        jobPropertiesFileBO.setWorkFlowName(oozieJobPropertiesBO.getWorkFlowName());
        // The content is the JSON text of the map, not key=value lines.
        jobPropertiesFileBO.setFileContent(conf.toString());
        return jobPropertiesFileBO;
    }

    /**
     * Writes a coordinator that starts the workflow at ${workflowAppUri} on the ${runCycle}
     * schedule between ${start} and ${end} in GMT+0800. All of these come from the properties
     * built by getJobPro.
     */
    public CreateImportFileBO getCoordinatorXml(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        StringBuffer returnString = new StringBuffer();

        // 写出 coordinator 配置
        returnString.append("<coordinator-app name=\"" + oozieWorkFlowBO.getWorkFlowName() + "\" frequency=\"${runCycle}\" start=\"${start}\" end=\"${end}\" timezone=\"GMT+0800\" xmlns=\"uri:oozie:coordinator:0.2\">\n" +
                "    <action>\n" +
                "        <workflow>\n" +
                "            <app-path>${workflowAppUri}</app-path>\n" +
                "            <configuration>\n" +
                "                <property>\n" +
                "                    <name>jobTracker</name>\n" +
                "                    <value>${jobTracker}</value>\n" +
                "                </property>\n" +
                "                <property>\n" +
                "                    <name>nameNode</name>\n" +
                "                    <value>${nameNode}</value>\n" +
                "                </property>\n" +
                "                <property>\n" +
                "                    <name>queueName</name>\n" +
                "                    <value>${queueName}</value>\n" +
                "                </property>\n" +
                "                <property>\n" +
                "                    <name>rundatetime</name>\n" +
                "                    <value>${coord:formatTime(coord:nominalTime(),'yyyy-MM-dd HH:mm:ss')}</value>\n" +
                "                </property> \n" +
                "                <property>\n" +
                "                    <name>yesterday</name>\n" +
                "                    <value>${coord:formatTime(coord:dateOffset(coord:nominalTime(),-1,'DAY'),'yyyyMMdd')}</value>\n" +
                "                </property>\n" +
                "                <property>\n" +
                "                    <name>beforeyesterday</name>\n" +
                "                    <value>${coord:formatTime(coord:dateOffset(coord:nominalTime(),-2,'DAY'),'yyyyMMdd')}</value>\n" +
                "                </property>\n" +
                "                <property>\n" +
                "                    <name>yestermonth</name>\n" +
                "                    <value>${coord:formatTime(coord:dateOffset(coord:nominalTime(),-1,'MONTH'),'yyyyMM')}</value>\n" +
                "                </property>\n" +
                "            </configuration>\n" +
                "        </workflow>\n" +
                "    </action>\n" +
                "</coordinator-app>");


        // Named coordinator.xml, the file that oozie.coord.application.path expects in the app
        // directory.
        CreateImportFileBO coordinatorXmlBO = new CreateImportFileBO();
        coordinatorXmlBO.setFileName("coordinator.xml");
        coordinatorXmlBO.setFileType("xml");
        coordinatorXmlBO.setWorkFlowName(oozieWorkFlowBO.getWorkFlowName());
        coordinatorXmlBO.setFileContent(returnString.toString());
        return coordinatorXmlBO;
    }


}
