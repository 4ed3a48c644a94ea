/*
 * Builds, in memory, the files of DataWorks import packages that carry data-quality SQL tasks.
 * createImportFile validates the request and loads the quality business-type dictionary, which
 * supplies the default type list and the type-to-parent map. For each package it adds an XML
 * descriptor, engineInfo.txt and version.txt, then one SQL text file per table and business type.
 * With zip type "all" every table goes into one package; otherwise each table gets its own. The
 * two public writers put a string to disk, as plain text or as pretty-printed XML.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dataworks.service.CreateQualityImportFileService;
import com.quanovio.data.dataworks.service.GoveGetDDlQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetSlQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetSumQualityStringService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.service.busi.impl.cleanrule.BatchEditCleanTableStatusServiceImpl;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service"
    ,interfaceClass = CreateQualityImportFileService.class)
public class CreateQualityImportFileServiceImpl implements CreateQualityImportFileService {
    private static final Logger log = LoggerFactory.getLogger(CreateQualityImportFileServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BatchEditCleanTableStatusServiceImpl.class);
    
    

    /**
     * The value private_cloud, in any case, switches createImportFile to the localized folder
     * names; any other value keeps folderDi and folderMaxCompute.
     */
    @Value("${dataworks.xml.type}")
    String dataworksXmlType;
    
    @Autowired
    private CreateDWXmlFileServiceImpl createDWXmlFileServiceImpl;
    @Autowired
    private CreateEngineInfoTxtFileServiceImpl createEngineInfoTxtFileServiceImpl;
    @Autowired
    private CreateVersionTxtFileServiceImpl createVersionTxtFileServiceImpl;
    @Autowired
    private CreateFolderDiTxtFileServiceImpl createFolderDiTxtFileServiceImpl;
    @Autowired
    private CreateFolderMaxComputeStgTxtFileServiceImpl createFolderMaxComputeStgTxtFileServiceImpl;
    @Autowired
    private CreateDataXJsonFileServiceImpl createDataXJsonFileServiceImpl;

    /**
     * The SQL generators, one per quality business type; createImportFile chooses among ddl, dr,
     * sl and sum by the type code.
     */
    @Autowired
    private GoveGetDDlQualityStringService goveGetDDlQualityStringService;
    @Autowired
    private GoveGetDfStringService goveGetDfStringService;
    @Autowired
    private GoveGetDrQualityStringService goveGetDrQualityStringService;
    @Autowired
    private GoveGetSlQualityStringService goveGetSlQualityStringService;
    @Autowired
    private GoveGetSumQualityStringService goveGetSumQualityStringService;
    @Autowired
    private GoveGetDmStringService goveGetDmStringService;

    /**
     * Source of the QUALITY_BIZ_TYPE dictionary: its codes are the business types, and its parent
     * codes fill bizTypeParent.
     */
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;
    /**
     * create import file
     *
     * @param createImportFileListReqBO
     * @return
     */
    @Override
    public List<CreateImportFileRspBO> createImportFile(CreateImportFileListReqBO createImportFileListReqBO)
            throws ZTBusinessException {
        try {
            List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();

            // Runs before the dictionary lookup, so a table entry with a missing required field
            // stops the call with ZTBusinessException before any generation.
            validateParam(createImportFileListReqBO);

            // Taken once, so every all-tables package name in this call uses the same yyyyMMdd
            // stamp: temp_all_table_ followed by the eight-digit day.
            Date sysDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Counts the packages opened so far; "all" mode jumps it so that only one package is
            // produced.
            int xmlSum = 0;
            //模板类别字典
            SwapQrySysParaListReqBO sysParaReqBO = new SwapQrySysParaListReqBO();
            sysParaReqBO.setParaType("QUALITY_BIZ_TYPE");
            SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(sysParaReqBO);
            List<String> sysparalist = dictRspBO.getSysParaBOList().stream().map(SysParaBO::getParaCode).collect(Collectors.toList());
            // Collectors.toMap throws on a duplicate code or a null parent code, so each
            // dictionary code must be unique and carry a parent.
            Map<String, String> bizTypeParent = dictRspBO.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParentParaCode));
            // No business type given means every dictionary code, joined by commas; for example,
            // codes ddl and dr give "ddl,dr". The request itself is changed, so the filled value
            // is also what "all" mode copies.
            if (StringUtils.isEmpty(createImportFileListReqBO.getBizType())) {
                createImportFileListReqBO.setBizType(String.join(",",sysparalist));
            }
            // Stored on the request so that copyProperties in "all" mode carries it; the per-table
            // branch copies it explicitly.
            createImportFileListReqBO.setBizTypeParent(bizTypeParent);
            CreateImportFileRspBO createImportFileRspBO  = new CreateImportFileRspBO();
            List<CreateImportFileBO> reateImportFileBO  = new ArrayList<>();
            // A single request object reused as generator input; each pass overwrites its fields
            // with either the whole request or a one-table list.
            CreateImportFileListReqBO createImportFileBO = new CreateImportFileListReqBO();
            String folderDiPathName = "folderDi";
            String folderMaxComputePathName = "folderMaxCompute";
            if ("private_cloud".equalsIgnoreCase(dataworksXmlType)){
                folderDiPathName = "数据集成";
                folderMaxComputePathName = "数据开发";
            }
            //循环 所有表信息
            for (CreateImportFileReqBO importFileBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {

                if("all".equalsIgnoreCase(createImportFileListReqBO.getZipType())) {
                    // Trace with 3 tables: the first pass sees 0 < 3 and sets xmlSum to 2; the
                    // check below passes 2 < 3 and leaves xmlSum at 3. The second pass sees 3 >= 3
                    // and returns the one package.
                    if(xmlSum >= createImportFileListReqBO.getListCreateImportFileReqBO().size() ){
                        return createImportFileRspBOList;
                    }
                    xmlSum = createImportFileListReqBO.getListCreateImportFileReqBO().size() -1;
                    // Copies the full table list, so the generators and the SQL loop below see
                    // every table in one package.
                    BeanUtils.copyProperties(createImportFileListReqBO,createImportFileBO);
                }else{
                    // Per-table mode: xmlSum runs 0 to n-1, so the check below passes on every
                    // pass and each table opens its own package.
                    List<CreateImportFileReqBO> createImportFileReqBOList = new ArrayList<>();
                    createImportFileReqBOList.add(importFileBO);
                    createImportFileBO.setZipType(createImportFileListReqBO.getZipType());
                    createImportFileBO.setBizType(createImportFileListReqBO.getBizType());
                    createImportFileBO.setBizTypeParent(createImportFileListReqBO.getBizTypeParent());
                    createImportFileBO.setListCreateImportFileReqBO(createImportFileReqBOList);
                }
                // The comparison uses xmlSum before the increment; passing it starts a fresh
                // response and file list for this package.
                if( xmlSum++ < createImportFileListReqBO.getListCreateImportFileReqBO().size()){
                     createImportFileRspBO  = new CreateImportFileRspBO();
                     reateImportFileBO  = new ArrayList<>();
                    if("all".equalsIgnoreCase(createImportFileListReqBO.getZipType())){
                        createImportFileRspBO.setZipName("temp_all_table_"+ format.format(sysDate));
                    }else{
                        createImportFileRspBO.setZipName("temp_" + importFileBO.getTableName());
                    }

                    //Dataworks 导入 xml文件
                    CreateImportFileBO xmlFileBO = new CreateImportFileBO();
                    xmlFileBO.setFileName(importFileBO.getTableName() + "." + "xml");
                    xmlFileBO.setFilePath(StringUtils.EMPTY);
                    xmlFileBO.setFileType("xml");
                    // The XML and engineInfo generators receive the same package request, so their
                    // content covers exactly the tables in this package.
                    xmlFileBO.setFileContent(createDWXmlFileServiceImpl.createXml(createImportFileBO));
                    reateImportFileBO.add(xmlFileBO);

                    //engineInfo文件
                    CreateImportFileBO engineInfoFileBO = new CreateImportFileBO();
                    engineInfoFileBO.setFileName("engineInfo.txt");
                    engineInfoFileBO.setFilePath(StringUtils.EMPTY);
                    engineInfoFileBO.setFileType("txt");
                    engineInfoFileBO.setFileContent(createEngineInfoTxtFileServiceImpl.createEngineInfoTxt(createImportFileBO));
                    reateImportFileBO.add(engineInfoFileBO);

                    //version文件
                    CreateImportFileBO versionFileBO = new CreateImportFileBO();
                    versionFileBO.setFileName("version.txt");
                    versionFileBO.setFilePath(StringUtils.EMPTY);
                    versionFileBO.setFileType("txt");
                    // Same V3 content that CreateVersionTxtFileServiceImpl writes to disk.
                    versionFileBO.setFileContent("V3");
                    reateImportFileBO.add(versionFileBO);

                }

                //odps  SQL语句
                //循环所有表进行处理

                for (CreateImportFileReqBO createimportFileReqBO : createImportFileBO.getListCreateImportFileReqBO()) {

                    //表类型后缀
                    String fc = SwapCommConstant.tableSuffix.get(createimportFileReqBO.getTaskBigType()+"_"+createimportFileReqBO.getTaskSubType());
                    // fc is the suffix found under key taskBigType_taskSubType. A hit gets a
                    // leading underscore and a miss gives no suffix: table orders with suffix x
                    // and type ddl gives orders_x_ddl.txt, and orders_ddl.txt without a suffix.
                    if (!StringUtils.isEmpty(fc)) {
                        fc = "_" +fc;
                    }else{
                        fc = "";
                    }
                    // Each business type in the comma list needs a tablePrefix entry; if an entry
                    // is missing, toString throws NullPointerException.
                    for (String bizType : createImportFileBO.getBizType().split(",")) {
                        // Underscores are stripped, so a prefix such as ods_ becomes the path
                        // segment ods, as in file_content/bizroot/<dept>_ods/folderMaxCompute.
                        String tablePrefix = SwapCommConstant.tablePrefix.get(bizType).toString().replace("_","");
                        //SQL类的文件
                        CreateImportFileBO odpsSqlFileBO = new CreateImportFileBO();
                        odpsSqlFileBO.setFileName(createimportFileReqBO.getTableName() + fc +"_"+ bizType + ".txt");
                        odpsSqlFileBO.setFilePath("file_content/bizroot/"+ createimportFileReqBO.getDeptName()+"_"+ tablePrefix +"/"+folderMaxComputePathName);
                        odpsSqlFileBO.setFileType("txt");
                        // Only ddl, dr, sl and sum, in any case, add a file. Other codes build the
                        // object and add nothing, though the path is still logged.
                        if ("ddl".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetDDlQualityStringService.createOdpsTable(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("dr".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetDrQualityStringService.drStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("sl".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetSlQualityStringService.slStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("sum".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetSumQualityStringService.sumStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        }
                        logger.info("------odpsSqlFileBO.getFilePath()="+odpsSqlFileBO.getFilePath());
                    }
                }

                // Runs once in "all" mode, on the first pass, and once per table otherwise, so the
                // list holds one response per package.
                createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
                createImportFileRspBOList.add(createImportFileRspBO);
            }

            return createImportFileRspBOList;
        } finally {

        }
    }

    /**
     * 生成txt/odps
     *
     * @param odpsSql
     * @param path
     * @param fileName
     */
    public void txtFile(StringBuffer odpsSql, String path, String fileName) {
        // Creates the directory chain if it is absent, then writes the buffer to path/fileName
        // through FileWriter. FileWriter truncates an existing file and uses the platform default
        // charset. Any failure becomes a ZTBusinessException that carries the message.
        try {
            File writename = new File(path);
            if (!writename.exists()) {
                writename.mkdirs();
            }
            writename = new File(path + "/" + fileName);
            writename.createNewFile(); // 创建新文件
            BufferedWriter out = new BufferedWriter(new FileWriter(writename));
            out.write(odpsSql.toString());
            out.flush(); // 把缓存区内容压入文件
            out.close(); // 最后记得关闭文件

        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("生成txt文件失败：" + e.getMessage());
        }
    }

    /**
     * 生成xml文件
     *
     * @param document
     * @param path
     * @param fileName
     */
    public void xmlFile(StringBuffer document, String path, String fileName) {
        // ".xml" is appended to fileName, and the output uses UTF-8 pretty-print format.
        try {
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            File writename = new File(path);
            if (!writename.exists()) {
                writename.mkdirs();
            }
            File file = new File(path + "/" + fileName + ".xml");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                XMLWriter writer = new XMLWriter(fos, format);
                // With escaping off, markup in the string is written as it stands instead of being
                // turned into entities.
                writer.setEscapeText(false);
                writer.write(document.toString());
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("生成xml文件失败：" + e.getMessage());
        }
    }
    /**
     * 校验参数
     */
    private void validateParam(CreateImportFileListReqBO createImportFileListReqBO) {

        // Checks tables in list order and throws on the first missing field: DeptName, DeptNo,
        // TableName, SwapTableName, then the column list. An empty column list passes; only null
        // is rejected.
        for (CreateImportFileReqBO importFileReqBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {
            if (StringUtils.isEmpty(importFileReqBO.getDeptName())) {
                throw new ZTBusinessException("必传参数部门名称【" + "DeptName" + "】为空");
            }
            if (StringUtils.isEmpty(importFileReqBO.getDeptNo())) {
                throw new ZTBusinessException("必传参数部门编码【" + "DeptNo" + "】为空");
            }
            if (StringUtils.isEmpty(importFileReqBO.getTableName())) {
                throw new ZTBusinessException("必传参数表名【" + "TableName" + "】为空");
            }
            if (StringUtils.isEmpty(importFileReqBO.getSwapTableName())) {
                throw new ZTBusinessException("必传参数交换表名【" + "SwapTableName" + "】为空");
            }
            List<ColumnBO> listColumnBO = importFileReqBO.getColumnBo();
            if (listColumnBO == null) {
                throw new ZTBusinessException("必传参数表字段【" + "ColumnBO" + "】为空");
            }

            // Every column of every table needs a non-empty name and type.
            for (ColumnBO columnBO : listColumnBO) {
                if (StringUtils.isEmpty(columnBO.getColumnName())) {
                    throw new ZTBusinessException("必传参数表字段名【" + "ColumnName" + "】为空");
                }
                if (StringUtils.isEmpty(columnBO.getColumnType())) {
                    throw new ZTBusinessException("必传参数表字段类型【" + "ColumnType" + "】为空");
                }
            }
        }
    }
}
