/*
 * Builds the three text files of a scheduled Oozie job from one workflow description and returns
 * them as file objects. getOozieFile renders coordinator.xml first, then job.properties from a
 * copy of the description plus the configured cluster settings, then workflow.xml. The files share
 * placeholder names. job.properties supplies runCycle, start, end, nameNode, jobTracker, queueName
 * and workflowAppUri to the coordinator, and the coordinator passes rundatetime, yesterday and
 * beforeyesterday on to the workflow actions. Workflow nodes are turned into XML by helpers chosen
 * from their node type.
 */
package com.quanovio.data.service.busi.impl.oozie;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.constant.LocalTimeToUTC;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.oozie.bo.OozieJobPropertiesBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.oozie.service.GetOozieQualityWorkFlowFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 * @Desc 获取oozie文件方法
 */
@Service(version = "1.0.0"
        , group = "data-governance-service"
        , interfaceClass = GetOozieQualityWorkFlowFileService.class)
public class GetOozieQualityWorkFlowFileServiceImpl implements GetOozieQualityWorkFlowFileService {
    private static final Logger log = LoggerFactory.getLogger(GetOozieQualityWorkFlowFileServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(GetOozieQualityWorkFlowFileServiceImpl.class);
    /**
     * Base URL of the Oozie server, injected by Spring from the oozie.url property and written
     * unchanged into job.properties as oozieUrl.
     */
    @Value("${oozie.url}")
    private String oozieUrl;
    /**
     * Name node address; it becomes nameNode in job.properties, which is what the ${nameNode}
     * placeholders in all three files resolve to.
     */
    @Value("${oozie.name.node}")
    private String oozieNameNode;
    /**
     * Job tracker address; it becomes jobTracker in job.properties.
     */
    @Value("${oozie.job.tracker}")
    private String oozieJobTracker;
    /**
     * HDFS root under which each workflow type gets its own folder; see the path built in
     * getOozieFile.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * HDFS directory that decision nodes check for the per-workflow _qdr and _qsl paths.
     */
    @Value("${hdfs.hive.path}")
    private String hdfsHivePath;

    /**
     * Returns a three-element list in a fixed order: the coordinator at index 0, the job
     * properties at 1 and the workflow at 2.
     */
    @Override
    public List<CreateImportFileBO> getOozieFile(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        //返回结果
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();

        reateImportFileBO.add(this.getCoordinatorXml(oozieWorkFlowBO));

        //组装job-properties参数
        OozieJobPropertiesBO oozieJobPropertiesBO = new OozieJobPropertiesBO();
        // Copies the same-named properties from the description. The start and end times, run
        // cycle and workflow name that getJobPro reads are set only here, before the cluster
        // settings below are added.
        BeanUtils.copyProperties(oozieWorkFlowBO, oozieJobPropertiesBO);
        oozieJobPropertiesBO.setOozieUrl(oozieUrl);
        oozieJobPropertiesBO.setOozieNameNode(oozieNameNode);
        oozieJobPropertiesBO.setOozieJobTracker(oozieJobTracker);
        // Builds a per-type folder: an oozieHdfsPath of /apps and a type of quality give
        // /apps/quality-workflow. getJobPro stores this as examplesRoot and appends the workflow
        // name to form the application path.
        oozieJobPropertiesBO.setOozieHdfsPath(oozieHdfsPath + "/" + oozieWorkFlowBO.getWorkFlowType() + "-workflow");
        reateImportFileBO.add(this.getJobPro(oozieJobPropertiesBO));

        reateImportFileBO.add(this.getWorkFlowFile(oozieWorkFlowBO));
        return reateImportFileBO;
    }

    //返回workflow文件
    private CreateImportFileBO getWorkFlowFile(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        //存放字符串
        StringBuffer returnString = new StringBuffer();

        // The workflow is named type_name, like the coordinator, and starts at the first node in
        // the list. The list must therefore be non-empty, since get(0) throws on an empty list,
        // and it must put the entry node first.
        returnString.append(
                "<workflow-app xmlns=\"uri:oozie:workflow:0.5\" name=\"" + oozieWorkFlowBO.getWorkFlowType() + "_" + oozieWorkFlowBO.getWorkFlowName() + "\">\n" +
                        "    <start to=\"" + oozieWorkFlowBO.getNodeList().get(0).getNodeName() + "\"/>\n    \n    \n"
        );

        // Node types are matched case-insensitively against hive, datax_shell and switch, and a
        // node of any other type adds no XML. Actions are chained only through each node's
        // next-node name, so list order after the first node only decides where each block appears
        // in the file.
        for (OozieWorkFlowNodeBO oozieWorkFlowNodeBO : oozieWorkFlowBO.getNodeList()) {
            if ("hive".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(this.hiveNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName()));
            } else if ("datax_shell".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(this.dataxShellNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName(), oozieWorkFlowBO.getWorkFlowType()));
            } else if ("switch".equalsIgnoreCase(oozieWorkFlowNodeBO.getNodeType())) {
                returnString.append(this.switchNode(oozieWorkFlowNodeBO, oozieWorkFlowBO.getWorkFlowName() + ""));
            }
        }
        //添加抛错
        returnString.append(
                "\n" +
                        "    <kill name=\"fail\">\n" +
                        "        <message>Hive failed, error message[${wf:errorMessage(wf:lastErrorNode())}]</message>\n" +
                        "    </kill>\n" +
                        "    <end name=\"end\"/>\n" +
                        "</workflow-app>"
        );

        // The trailer appended above defines the fail kill node that every action's error
        // transition targets, and the end node; a node whose next name is end finishes the run.
        CreateImportFileBO workflowBO = new CreateImportFileBO();
        workflowBO.setFileName("workflow.xml");
        workflowBO.setFileType("xml");
        workflowBO.setWorkFlowName(oozieWorkFlowBO.getWorkFlowName());
        workflowBO.setFileContent(returnString.toString());
        return workflowBO;
    }

    //Datax-shell
    private StringBuffer dataxShellNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName, String workType) throws ZTBusinessException {
        //存放字符串
        StringBuffer shellNodeString = new StringBuffer();
        // The shell action runs the node's script with the yesterday and beforeyesterday dates as
        // its two arguments. It also ships the script and a JSON file named nodeName.json
        // alongside the action.
        shellNodeString.append(
                "    <action name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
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
                        "            <file>" + oozieWorkFlowNodeBO.getNodeName() + ".json</file>\n"


        );
        // capture-output lets later nodes read key=value lines that the script prints. Success
        // goes to the node's next name, and any failure goes to the fail kill node.
        shellNodeString.append(
                "            <capture-output/> \n" +
                        "        </shell>\n" +
                        "        <ok to=\"" + oozieWorkFlowNodeBO.getNextNodeName() + "\"/>\n" +
                        "        <error to=\"fail\"/>\n" +
                        "    </action>\n"
        );
        return shellNodeString;
    }

    //Hive
    private StringBuffer hiveNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName) throws ZTBusinessException {
        //存放字符串
        StringBuffer hiveNodeString = new StringBuffer();
        // The Hive action loads hive-site.xml from a fixed path under the name node. It passes the
        // script four parameters: the coordinator's run time, yesterday and the day before in
        // yyyyMMdd, and the workflow job id as taskid.
        hiveNodeString.append(
                "    <action name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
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
                        "    </action>\n"
        );
        return hiveNodeString;
    }

    //switch
    private StringBuffer switchNode(OozieWorkFlowNodeBO oozieWorkFlowNodeBO, String workFlowName) throws ZTBusinessException {
        //存放字符串
        StringBuffer hiveNodeString = new StringBuffer();
        // In a decision node, the script file name field holds the target node name. If either
        // workflowName_qdr or workflowName_qsl is missing under hdfsHivePath, control jumps to
        // that target; only when both exist does it take the default next node. For example, an
        // hdfsHivePath of /warehouse and a name of orders test /warehouse/orders_qdr and
        // /warehouse/orders_qsl.
        hiveNodeString.append(
                "    <decision name=\"" + oozieWorkFlowNodeBO.getNodeName() + "\">\n" +
                        "        <switch>\n" +
                        "            <case to=\"" + oozieWorkFlowNodeBO.getScriptFileName() + "\">${!fs:exists(\"" + hdfsHivePath + "/" + workFlowName + "_qdr\")}\n" +
                        "            </case> \n" +
                        "            <case to=\"" + oozieWorkFlowNodeBO.getScriptFileName() + "\">${!fs:exists(\"" + hdfsHivePath + "/" + workFlowName + "_qsl\")}\n" +
                        "            </case> \n" +
                        "            <default to=\"" + oozieWorkFlowNodeBO.getNextNodeName() + "\"/>  \n" +
                        "        </switch>\n" +
                        "    </decision>\n"
        );
        return hiveNodeString;
    }

    //返回job-properties文件
    public CreateImportFileBO getJobPro(OozieJobPropertiesBO oozieJobPropertiesBO) throws ZTBusinessException {
        // The keys here become the variables that the coordinator and workflow XML reference. The
        // file content is this map's JSON text rather than key=value lines.
        JSONObject conf = new JSONObject();

        conf.put("oozieUrl", oozieJobPropertiesBO.getOozieUrl());
        conf.put("nameNode", oozieJobPropertiesBO.getOozieNameNode());
        conf.put("jobTracker", oozieJobPropertiesBO.getOozieJobTracker());
        // queueName is fixed to default for every job, and user.name is fixed to oozie below.
        conf.put("queueName", "default");
        conf.put("examplesRoot", oozieJobPropertiesBO.getOozieHdfsPath());
        // outputpath and workflowAppUri keep their ${...} placeholders, which are expanded later
        // from nameNode and examplesRoot.
        conf.put("outputpath", "${nameNode}/${examplesRoot}/log/");
        conf.put("user.name", "oozie");
        conf.put("start", LocalTimeToUTC.getDate(oozieJobPropertiesBO.getWorkStartTime()));
        // start and end both go through LocalTimeToUTC.getDate; a null end time falls back to a
        // fixed end timestamp so the schedule still has an end bound.
        if (null == oozieJobPropertiesBO.getWorkEndTime()) {
            conf.put("end", "2099-12-31T23:59+0800");
        } else {
            conf.put("end", LocalTimeToUTC.getDate(oozieJobPropertiesBO.getWorkEndTime()));
        }
        //runCycle(周期),时间格式为秒，分，时，日，月，周，年。如果为7个配置项，去掉秒和年份；如果为6个配置项，去掉秒
        if (oozieJobPropertiesBO.getRunCycle().split(" ").length == 7) {
            // runCycle must be non-null. With seven fields, the value is cut from after the first
            // space to before the last, dropping the seconds and year, so 0 30 2 * * ? * becomes
            // 30 2 * * ?. split counts single spaces, so doubled spaces change the field count.
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle().substring(oozieJobPropertiesBO.getRunCycle().indexOf(" ") + 1, oozieJobPropertiesBO.getRunCycle().lastIndexOf(" ")));
        } else if (oozieJobPropertiesBO.getRunCycle().split(" ").length == 6) {
            // With six fields, only the seconds are dropped, so 0 30 2 * * ? becomes 30 2 * * ?.
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle().substring(oozieJobPropertiesBO.getRunCycle().indexOf(" ") + 1));
        } else {
            // Any other field count, such as a five-field expression, is passed through unchanged.
            conf.put("runCycle", oozieJobPropertiesBO.getRunCycle());
        }
        //workflowAppUri,oozie.coord.application.path,oozie.wf.application.path地址
        conf.put("workflowAppUri", "${nameNode}/${examplesRoot}/" + oozieJobPropertiesBO.getWorkFlowName());
        // The coordinator and workflow application paths both point at workflowAppUri, the
        // per-workflow folder under examplesRoot.
        conf.put("oozie.coord.application.path", "${workflowAppUri}");
        conf.put("oozie.wf.application.path", "${workflowAppUri}");

        CreateImportFileBO jobPropertiesFileBO = new CreateImportFileBO();
        // Packaged as job.properties with file type job.
        jobPropertiesFileBO.setFileName("job.properties");
        jobPropertiesFileBO.setFileType("job");
        jobPropertiesFileBO.setWorkFlowName(oozieJobPropertiesBO.getWorkFlowName());
        jobPropertiesFileBO.setFileContent(conf.toString());

        return jobPropertiesFileBO;
    }

    //返回coordinator文件
    public CreateImportFileBO getCoordinatorXml(OozieWorkFlowBO oozieWorkFlowBO) throws ZTBusinessException {
        //存放字符串
        StringBuffer returnString = new StringBuffer();
        // The coordinator fires at ${runCycle} between ${start} and ${end} in GMT+0800 and
        // launches the workflow at ${workflowAppUri}. It hands the workflow the cluster settings
        // plus dates derived from each run's nominal time. rundatetime is formatted as yyyy-MM-dd
        // HH:mm:ss, and yesterday and beforeyesterday are that time minus one and two days in
        // yyyyMMdd. yestermonth is minus one month in yyyyMM.
        returnString.append("<coordinator-app name=\"" + oozieWorkFlowBO.getWorkFlowType() + "_" + oozieWorkFlowBO.getWorkFlowName() + "\" " +
                "frequency=\"${runCycle}\" start=\"${start}\" end=\"${end}\" timezone=\"GMT+0800\" xmlns=\"uri:oozie:coordinator:0.2\">\n" +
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
        // Named coordinator.xml with type xml, and tagged with the workflow name like the other
        // two files.
        CreateImportFileBO coordinatorXmlBO = new CreateImportFileBO();
        coordinatorXmlBO.setFileName("coordinator.xml");
        coordinatorXmlBO.setFileType("xml");
        coordinatorXmlBO.setWorkFlowName(oozieWorkFlowBO.getWorkFlowName());
        coordinatorXmlBO.setFileContent(returnString.toString());

        return coordinatorXmlBO;
    }

}
