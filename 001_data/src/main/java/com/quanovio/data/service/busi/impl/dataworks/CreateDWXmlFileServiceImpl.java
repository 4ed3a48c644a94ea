/*
 * Assembles the XML descriptor for an import package that creates business flows, folders and
 * scheduled nodes for a set of tables. createXml reads the request list twice. First it derives
 * distinct department names and distinct table prefixes, and from them emits the bizInfo and
 * folder entries. Then, for every request item and every requested bizType code, it calls
 * addOtherFilesElement, which passes work to addOtherFileElement for the file attributes and to
 * addNodeDefElement for the scheduling attributes. The helpers read the instance field fc, which
 * createXml sets for each item before calling them, and the two folder-name fields, which
 * createXml may overwrite; createXml is synchronized so concurrent callers do not interleave on
 * these fields.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.CreateDWXmlFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * @Description: 生成XML导入文件
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateDWXmlFileService.class)
public class CreateDWXmlFileServiceImpl implements CreateDWXmlFileService {
    private static final Logger log= LoggerFactory.getLogger(CreateDWXmlFileServiceImpl.class);

    /**
     * Read from configuration. Only the value private_cloud (compared ignoring case) changes
     * behaviour: at the start of createXml it swaps in the two folder names assigned there.
     */
    @Value("${dataworks.xml.type}")
    String dataworksXmlType;

    /**
     * These folder names are used both as folder entries and as path segments in sourcePath and
     * folderPath. createXml overwrites both fields for private_cloud and nothing resets them, so
     * the new names persist for later calls on this instance.
     */
    private String folderDiPathName= "folderDi";
    private String folderMaxComputePathName= "folderMaxCompute";

    /**
     * Table-name suffix for the request item currently being processed, either empty or starting
     * with an underscore. createXml's item loop sets it, and every node name built in the helper
     * methods reads it, so the helpers must run only after it is set for the current item.
     */
    private String fc="";

    /**
     * Appends one folder entry under bizroot/deptName, with the variant chosen by engineType
     * ignoring case. For example, deptName sales_ods with MaxCompute gives folderItemPath
     * bizroot/sales_ods/folderMaxCompute and type 2. folderDi gives type 1. Any other value,
     * including the empty string createXml passes, gives the department folder itself with type 0
     * and no engineType attribute.
     */
    private void addFolderElement(Element folders, String deptName, String engineType) throws Exception{
        Element folder= folders.addElement("folder");
        folder.addAttribute("folderItemType","2");
        if("MaxCompute".equalsIgnoreCase(engineType)) {
            folder.addAttribute("folderItemName", folderMaxComputePathName);
            folder.addAttribute("folderItemPath", "bizroot/" + deptName+ "/"+folderMaxComputePathName);
            folder.addAttribute("type","2");
            folder.addAttribute("engineType","MaxCompute");
        }else if("folderDi".equalsIgnoreCase(engineType)) {
            folder.addAttribute("folderItemName", folderDiPathName);
            folder.addAttribute("folderItemPath", "bizroot/" + deptName+ "/"+folderDiPathName);
            folder.addAttribute("type","1");
            folder.addAttribute("engineType","Data Integration");
        }else {
            folder.addAttribute("folderItemName", deptName);
            folder.addAttribute("folderItemPath", "bizroot/" + deptName);
            folder.addAttribute("type","0");
        }
        // These attributes are common to all three variants; bizId carries the same deptName
        // string that createXml writes as a bizInfo bizName.
        folder.addAttribute("bizId",deptName);
        folder.addAttribute("bizUseType","0");
        folder.addAttribute("subType","0");
        folder.addAttribute("sourceApp","ide");
        folder.addAttribute("version","1");
        folder.addAttribute("labelFlags","[]");
    }

    /**
     * Sets the file attributes of one node. For MaxCompute, the node id and file name are
     * tableName+fc+_+bizType: table t_user, fc _d and bizType clean give t_user_d_clean, with
     * sourcePath bizroot/dept/folderMaxCompute/t_user_d_clean.txt. For folderDi, sourcePath uses
     * the same suffixed name, but fileName and nodeId are the bare table name. Any other
     * engineType gets only the common attributes below.
     */
    private void addOtherFileElement(Element otherFile, String deptName,String tableName, String engineType,String bizType) throws Exception{
        if("MaxCompute".equalsIgnoreCase(engineType)) {
            otherFile.addAttribute("sourcePath", "bizroot/" + deptName + "/"+folderMaxComputePathName+"/"+tableName+fc+"_"+bizType+".txt");
            otherFile.addAttribute("fileName", tableName+fc+"_"+bizType);
            otherFile.addAttribute("fileType","10");
            otherFile.addAttribute("fileDelete","0");
            otherFile.addAttribute("isUserNode","0");
            otherFile.addAttribute("connName","odps_first");
            otherFile.addAttribute("labelName","folderProcess");
            otherFile.addAttribute("folderPath","bizroot/" + deptName + "/"+folderMaxComputePathName);
            otherFile.addAttribute("useType","0");
            otherFile.addAttribute("nodeId",tableName+fc+"_"+bizType);
        }else if("folderDi".equalsIgnoreCase(engineType)) {
            otherFile.addAttribute("sourcePath", "bizroot/" + deptName + "/" + folderDiPathName+"/"+tableName+fc+"_"+bizType+".txt");
            otherFile.addAttribute("fileName", tableName+"");
            otherFile.addAttribute("fileType","23");
            otherFile.addAttribute("fileDelete","0");
            otherFile.addAttribute("isUserNode","0");
            otherFile.addAttribute("folderPath","bizroot/" + deptName + "/"+folderDiPathName);
            otherFile.addAttribute("useType","0");
            otherFile.addAttribute("nodeId",tableName+"");
            otherFile.addAttribute("extend","{\"mode\":\"wizard\",\"resourceGroup\":\"group_190857053002656\"}");
        }

        otherFile.addAttribute("commitStatus","0");
        otherFile.addAttribute("owner","287326168777888303");
        otherFile.addAttribute("isAutoParse","0");
        otherFile.addAttribute("bizId",deptName);
        otherFile.addAttribute("bizUseType","0");
        otherFile.addAttribute("isOdps","1");
    }

    /**
     * 生成 otherFile 节点及其文件关系、节点定义和输出表
     */
    private void addOtherFilesElement(Element otherFiles, String deptName, String tableName, String engineType, String bizType, CreateImportFileReqBO importFileReqBO,String bizTypeParent) throws Exception{
        // Children are appended in call order, so each otherFile lists its attributes followed by
        // fileRelations, nodeDef and nodeInputOutputs.
        Element otherFile= otherFiles.addElement("otherFile");
        //处理文件属性
        addOtherFileElement(otherFile,deptName,tableName,engineType,bizType);

        //处理文件关系
        Element fileRelations = otherFile.addElement("fileRelations");
        // Only MaxCompute nodes get a dependency; folderDi nodes keep an empty fileRelations
        // element.
        if("MaxCompute".equalsIgnoreCase(engineType)) {
            //依赖文件
            Element fileRelation = fileRelations.addElement("fileRelation");
            // The parent id is tableName+fc plus _bizTypeParent when a parent is mapped, so t_user
            // with fc _d and parent sync gives t_user_d_sync. When the map gives null or an empty
            // string, the parent id is just t_user_d. The parent is looked up in the MaxCompute
            // folder of the same deptName.
            String businessSuffixParent = StringUtils.isEmpty(bizTypeParent)?"":"_"+bizTypeParent;
            fileRelation.addAttribute("parentId", tableName+fc+businessSuffixParent);
            fileRelation.addAttribute("parentFileFolderPath", "bizroot/" + deptName + "/"+folderMaxComputePathName);
            fileRelation.addAttribute("parentFileDelete","0");
            fileRelation.addAttribute("refTable","");
        }else if("folderDi".equalsIgnoreCase(engineType)) {

        }
        //处理节点定义
        Element nodeDef = otherFile.addElement("nodeDef");
        addNodeDefElement(nodeDef, deptName, tableName, engineType,bizType,importFileReqBO);

        //处理文件输出表
        Element nodeInputOutputs = otherFile.addElement("nodeInputOutputs");
        Element nodeInputOutput= nodeInputOutputs.addElement("nodeInputOutput");
        nodeInputOutput.addAttribute("parseType","2");
        nodeInputOutput.addAttribute("type","1");

        // str and refTableName repeat the node name; it is the same text that addNodeDefElement
        // writes into the nodeDef output JSON.
        nodeInputOutput.addAttribute("str",tableName+fc+"_"+bizType);

        nodeInputOutput.addAttribute("refTableName",tableName+fc+"_"+bizType);
    }

    /**
     * Writes the scheduling attributes. nodeName and fileId are set only for MaxCompute or
     * folderDi, with identical values in both, and other engine types leave them out. The
     * effective dates come from the request or fall back to fixed bounds. The cron expression
     * falls back to a fixed value when cleanCycle is null or empty.
     */
    private void addNodeDefElement(Element nodeDef, String deptName, String tableName,String engineType,String bizType,CreateImportFileReqBO importFileReqBO) throws Exception{
        if("MaxCompute".equalsIgnoreCase(engineType)) {
            nodeDef.addAttribute("nodeName",tableName+fc+"_"+bizType);
            nodeDef.addAttribute("fileId",tableName+fc+"_"+bizType);
        }else if("folderDi".equalsIgnoreCase(engineType)) {
            nodeDef.addAttribute("nodeName",tableName+fc+"_"+bizType);
            nodeDef.addAttribute("fileId",tableName+fc+"_"+bizType);
        }

        nodeDef.addAttribute("isStop","0");
        nodeDef.addAttribute("paraValue","beforebizdate=${yyyymmdd-1}  cyctime=${cyctime}");
        // A new formatter is created on each call and used only here; request times come out in
        // the same yyyy-MM-dd HH:mm:ss pattern as the fallback values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(null!=importFileReqBO.getWorkStartTime()){
            nodeDef.addAttribute("startEffectDate",sdf.format(importFileReqBO.getWorkStartTime()));
        }else{
            nodeDef.addAttribute("startEffectDate","2021-01-01 00:00:00");
        }
        if(null!=importFileReqBO.getWorkEndTime()){
            nodeDef.addAttribute("endEffectDate",sdf.format(importFileReqBO.getWorkEndTime()));
        }else{
            nodeDef.addAttribute("endEffectDate","9999-01-01 00:00:00");
        }

        if(!StringUtils.isEmpty(importFileReqBO.getCleanCycle())){
            nodeDef.addAttribute("cronExpress",importFileReqBO.getCleanCycle());
        }else{
            nodeDef.addAttribute("cronExpress","00 52 00 * * ?");
        }

        nodeDef.addAttribute("owner","287326168777888303");
        nodeDef.addAttribute("resGroupId","7146");
        // createTime and lastModifyTime use Date.toString, a different text format from the
        // effective dates, and each comes from a separate clock read.
        nodeDef.addAttribute("createTime", new Date().toString());
        nodeDef.addAttribute("createUser","287326168777888303");
        nodeDef.addAttribute("lastModifyTime",new Date().toString());
        nodeDef.addAttribute("cycleType","0");
        nodeDef.addAttribute("dependentType","0");
        nodeDef.addAttribute("lastModifyUser","287326168777888303");
        nodeDef.addAttribute("dependentDataNode","");
        nodeDef.addAttribute("input","");
        // A hand-built JSON array with one output entry, whose str and refTableName both equal the
        // node name used above.
        nodeDef.addAttribute("output","[{\"str\":\""+tableName+fc+"_"+bizType+"\",\"parseType\":2,\"refTableName\":\""+tableName+fc+"_"+bizType+"\"}]");
        nodeDef.addAttribute("reRunAble","1");
        nodeDef.addAttribute("taskReRunTime","0");
        nodeDef.addAttribute("taskReRunInterval","0");
    }

    /**
     * Builds the import XML: bizInfos and folders for each distinct department and distinct table
     * prefix, then otherFiles for each request item and bizType. If any step throws (for example a
     * bizType missing from SwapCommConstant.tablePrefix), the stack trace is printed and
     * ZTBusinessException is thrown instead of returning a partial XML.
     */
    @Override
    public synchronized String createXml(CreateImportFileListReqBO createImportFileBO) {
        //生成导入文件
        StringBuffer returnString= new StringBuffer();
        // The document is local to this call; only fc and the folder-name fields are shared
        // between calls.
        Document document= DocumentHelper.createDocument();
        // This must run before any folder or file element is built, because every path reads these
        // fields.
        if("private_cloud".equalsIgnoreCase(dataworksXmlType)) {
            folderDiPathName= "数据集成";
            folderMaxComputePathName= "数据开发";
        }

        try {
            // Top-level sections are appended in this fixed order, and solutions, resourceFiles,
            // udfFiles and innerFiles are still emitted as empty elements.
            Element rss=document.addElement("application");

            //生成 zipType 节点
            Element zType= rss.addElement("zipType");
            zType.addAttribute("zipType","new");

            //生成 solutions 节点
            rss.addElement("solutions");

            //生成 bizInfos  节点
            Element bizInfos= rss.addElement("bizInfos");
            // distinct keeps first-seen order, so the bizInfo and folder entries follow the order
            // of the request list.
            List<String> deptNameList= createImportFileBO.getListCreateImportFileReqBO().stream().map(CreateImportFileReqBO::getDeptName).distinct().collect(Collectors.toList());


            List<String> disBusiFlowName=new ArrayList<>();
            // Each comma-separated bizType code is mapped to its table prefix. An unmapped code
            // yields null, which then throws in replace below and ends as ZTBusinessException.
            // Codes that share a prefix collapse into one entry after distinct.
            for (String s:createImportFileBO.getBizType().split(",")){
                disBusiFlowName.add(SwapCommConstant.tablePrefix.get(s));
            }
            List<String> listbusiFlowName = disBusiFlowName.stream().distinct().collect(Collectors.toList());

            for (String deptName : deptNameList) {
                for (String bizType: listbusiFlowName) {
                    // This builds the business-flow name for each department and prefix value.
                    // Prefix ods_ becomes ods, so department sales gives sales_ods; an empty
                    // prefix gives just sales.
                    String subBizType=bizType.replace("_","");
                    subBizType=StringUtils.isEmpty(subBizType)?"":"_"+subBizType;
                    Element bizInfo= bizInfos.addElement("bizInfo");
                    bizInfo.addAttribute("bizName",deptName+subBizType);
                    bizInfo.addAttribute("owner","");
                    bizInfo.addAttribute("sourceApp","ide");
                    bizInfo.addAttribute("useType","0");
                    bizInfo.addAttribute("version","1");
                    bizInfo.addElement("refBizSols");
                }
            }

            //生成 folders  节点
            Element folders = rss.addElement("folders");
            for (String deptName : deptNameList) {
                for (String bizType: listbusiFlowName) {
                    String subBizType=bizType.replace("_","");
                    subBizType=StringUtils.isEmpty(subBizType)?"":"_"+subBizType;
                    // Each business flow gets three folders: its root, its folderDi child and its
                    // MaxCompute child, for example bizroot/sales_ods, bizroot/sales_ods/folderDi
                    // and bizroot/sales_ods/folderMaxCompute.
                    addFolderElement(folders, deptName+subBizType, ""); //业务流程文件夹
                    addFolderElement(folders, deptName+subBizType, "folderDi"); //数据集成文件夹
                    addFolderElement(folders, deptName+subBizType, "MaxCompute");  //数据开发文件夹
                }
            }

            //生成 resourceFiles  节点
            rss.addElement("resourceFiles");

            //生成 udfFiles 节点
            rss.addElement("udfFiles");

            //生成 otherFiles 节点以及子节点
            Element otherFiles= rss.addElement("otherFiles");
            for (CreateImportFileReqBO importFileReqBO : createImportFileBO.getListCreateImportFileReqBO()) {
                // The suffix is looked up under the key taskBigType_taskSubType. A non-empty value
                // gets a leading underscore, so d becomes _d, and a null or empty value becomes an
                // empty string. As a result fc never stays null or carries over from the previous
                // item.
                fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType()+"_"+importFileReqBO.getTaskSubType());
                if(!StringUtils.isEmpty(fc)){
                    fc ="_"+fc;
                }else{
                    fc="";
                }
                //按照选择的业务类型生成文件数据
                for(String bizType:createImportFileBO.getBizType().split(",")) {
                    // This loops over the raw codes rather than the deduplicated prefixes, so a
                    // repeated code produces repeated nodes. The department argument is built like
                    // the folder names, as dept_ plus the prefix with its underscores removed. For
                    // a non-empty prefix, the node paths therefore land inside the folders created
                    // above.
                    String bizTypeParent = createImportFileBO.getBizTypeParent().get(bizType);
                    // Only the sync code takes the folderDi branch; every other code is built as a
                    // MaxCompute node.
                    if("sync".equalsIgnoreCase(bizType)) {
                        addOtherFilesElement(otherFiles, importFileReqBO.getDeptName()+"_"+SwapCommConstant.tablePrefix.get(bizType).toString().replace("_",""), importFileReqBO.getTableName(), "folderDi", bizType, importFileReqBO,bizTypeParent);
                    }else {
                        addOtherFilesElement(otherFiles, importFileReqBO.getDeptName()+"_"+SwapCommConstant.tablePrefix.get(bizType).toString().replace("_",""), importFileReqBO.getTableName(), "MaxCompute", bizType, importFileReqBO,bizTypeParent);
                    }
                }
            }

             //生成 innerFiles 节点
            rss.addElement("innerFiles");
        }catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("生成导入XML文件失败");
        }
        // Serialises the complete document into one string; this is reached only when the try
        // block finished without an exception.
        returnString.append(document.asXML());
        return returnString.toString();
    }
}
