/*
 * Assembles in memory the files that make up a DataWorks import package for one or more tables and
 * returns them grouped per zip. createImportFile validates the request and fills in the business
 * types from the BIZ_TYPE system parameters when none are given. For each zip it then adds an xml
 * descriptor, engineInfo.txt and version.txt, followed by one text file per table and business
 * type, with content from the injected generator services. Zip type "all" gives one zip holding
 * every table; any other value gives one zip per table. txtFile and xmlFile write content to disk
 * and are not called by createImportFile.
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
import com.quanovio.data.dataworks.service.CreateImportFileService;
import com.quanovio.data.dataworks.service.GoveGetDDlStringService;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.data.dataworks.service.GoveGetSumStringService;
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

@Service(version = "1.0.0", group = "data-governance-service",interfaceClass = CreateImportFileService.class)
public class CreateImportFileServiceImpl implements CreateImportFileService {
    private static final Logger log = LoggerFactory.getLogger(CreateImportFileServiceImpl.class);
    /**
     * Messages logged through this field appear under BatchEditCleanTableStatusServiceImpl's
     * logger name, not this class's.
     */
    private static final Logger logger = LoggerFactory.getLogger(BatchEditCleanTableStatusServiceImpl.class);
    /**
     * If this property equals "private_cloud" (case-insensitive), the folder names used in file
     * paths switch from folderDi/folderMaxCompute to the Chinese names.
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
    @Autowired
    private GoveGetDDlStringService goveGetDDlStringService;
    @Autowired
    private GoveGetDfStringService goveGetDfStringService;
    @Autowired
    private GoveGetDrStringService goveGetDrStringService;
    @Autowired
    private GoveGetSlStringService goveGetSlStringService;
    @Autowired
    private GoveGetSumStringService goveGetSumStringService;
    @Autowired
    private GoveGetDmStringService goveGetDmStringService;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;//系统参数列表查询

    /**
     * 创建dataworks导入文件
     */
    @Override
    public List<CreateImportFileRspBO> createImportFile(CreateImportFileListReqBO createImportFileListReqBO) throws ZTBusinessException {
        try {
            List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();
            //验证参数
            validateParam(createImportFileListReqBO);
            // The date is taken once, so the all-tables zip name is temp_all_table_ followed by
            // eight yyyyMMdd digits.
            Date sysDate=new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // xmlSum decides whether a pass opens a new zip with its xml, engineInfo and version
            // files; in all mode it also ends the loop after the first pass.
            int xmlSum = 0;
            SwapQrySysParaListReqBO sysParaReqBO = new SwapQrySysParaListReqBO();
            sysParaReqBO.setParaType("BIZ_TYPE");   //查询系统参数标识
            SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(sysParaReqBO);
            List<String> sysparalist = dictRspBO.getSysParaBOList().stream().map(SysParaBO::getParaCode).collect(Collectors.toList());
            // Only an empty bizType is replaced, by every BIZ_TYPE code joined with commas; a
            // supplied value is kept as it is and later split on commas.
            if (StringUtils.isEmpty(createImportFileListReqBO.getBizType()))
                createImportFileListReqBO.setBizType(String.join(",", sysparalist));
            createImportFileListReqBO.setBizTypeParent(SwapCommConstant.businessSuffixParent);

            CreateImportFileRspBO createImportFileRspBO =  new CreateImportFileRspBO();
            List<CreateImportFileBO> reateImportFileBO = new ArrayList<CreateImportFileBO>();
            // A single request object is reused across passes. In all mode it becomes a property
            // copy of the whole request; otherwise it is reset to hold only the current table.
            // Every generator below reads from it.
            CreateImportFileListReqBO createImportFileBO = new CreateImportFileListReqBO();

            String folderDiPathName="folderDi";
            String folderMaxComputePathName="folderMaxCompute";
            if("private_cloud".equalsIgnoreCase(dataworksXmlType)) {
                folderDiPathName="数据集成";
                folderMaxComputePathName="数据开发";
            }
            for (CreateImportFileReqBO importFileBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {
                // Trace with three tables: the first pass sees xmlSum 0, sets it to 2 and copies
                // the request. The check below then passes (2 < 3) and raises xmlSum to 3, so the
                // second pass breaks. All tables therefore go into one zip built in the first
                // pass.
                if ("all".equalsIgnoreCase(createImportFileListReqBO.getZipType())) {
                   if(xmlSum<createImportFileListReqBO.getListCreateImportFileReqBO().size() ) {
                       xmlSum=createImportFileListReqBO.getListCreateImportFileReqBO().size()-1;
                       BeanUtils.copyProperties(createImportFileListReqBO, createImportFileBO);
                   }else{
                       break;
                   }
                } else {
                    // The current table gets its own single-element list, so the inner loops below
                    // emit files for this table only.
                    List<CreateImportFileReqBO> createImportFileReqBOList = new ArrayList<>();
                    createImportFileReqBOList.add(importFileBO);
                    createImportFileBO.setZipType(createImportFileListReqBO.getZipType());
                    createImportFileBO.setBizType(createImportFileListReqBO.getBizType());
                    createImportFileBO.setBizTypeParent(createImportFileListReqBO.getBizTypeParent());
                    createImportFileBO.setListCreateImportFileReqBO(createImportFileReqBOList);
                }
                // Outside all mode, xmlSum equals the loop index before the increment, so this
                // test holds on every pass and each table opens a fresh zip.
                if(xmlSum++<createImportFileListReqBO.getListCreateImportFileReqBO().size()) {
                    createImportFileRspBO = new CreateImportFileRspBO();
                    reateImportFileBO = new ArrayList<CreateImportFileBO>();
                    if ("all".equalsIgnoreCase(createImportFileListReqBO.getZipType())) {
                        createImportFileRspBO.setZipName("temp_all_table_" + format.format(sysDate));
                    } else {
                        createImportFileRspBO.setZipName("temp_" + importFileBO.getTableName());
                    }
                    //xml文件
                    CreateImportFileBO xmlFileBO = new CreateImportFileBO();
                    // In all mode the xml file is named after the first table, since only the
                    // first pass gets here.
                    xmlFileBO.setFileName(importFileBO.getTableName() + "." + "xml");
                    xmlFileBO.setFilePath("");
                    xmlFileBO.setFileType("xml");
                    // The xml and engineInfo contents come from the shared request object, which
                    // holds every table in all mode and one table otherwise.
                    xmlFileBO.setFileContent(createDWXmlFileServiceImpl.createXml(createImportFileBO));
                    reateImportFileBO.add(xmlFileBO);

                    //engineInfo.txt文件
                    CreateImportFileBO engineInfoFileBO = new CreateImportFileBO();
                    engineInfoFileBO.setFileName("engineInfo.txt");
                    engineInfoFileBO.setFilePath("");
                    engineInfoFileBO.setFileType("txt");
                    engineInfoFileBO.setFileContent(createEngineInfoTxtFileServiceImpl.createEngineInfoTxt(createImportFileBO));
                    reateImportFileBO.add(engineInfoFileBO);

                    //version.txt文件
                    CreateImportFileBO versionFileBO = new CreateImportFileBO();
                    versionFileBO.setFileName("version.txt");
                    versionFileBO.setFilePath("");
                    versionFileBO.setFileType("txt");
                    versionFileBO.setFileContent("V3");
                    reateImportFileBO.add(versionFileBO);
                }

                //odps sql文件
                for (CreateImportFileReqBO createimportFileReqBO : createImportFileBO.getListCreateImportFileReqBO()) {
                    // Every table is paired with every business type, so two tables with bizType
                    // "ddl,ad" give four SQL files.
                    for (String bizType : createImportFileBO.getBizType().split(",")) {
                        // Underscores are removed from the mapped prefix, so a value like "a_b_"
                        // becomes "ab"; the result becomes the suffix of the department folder
                        // name.
                        String tablePrefix = SwapCommConstant.tablePrefix.get(bizType).toString().replace("_", "");
                        // sync also gets a data-integration file in the folderDi folder. It has no
                        // branch in the SQL chain below, so no SQL file is added for it.
                        if ("sync".equalsIgnoreCase(bizType)) {
                            //folderDi文本文件
                            CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                            folderDiFileBO.setFileName(createimportFileReqBO.getTableName() + "_" + bizType + ".txt");
                            folderDiFileBO.setFilePath("file_content/bizroot/" + createimportFileReqBO.getDeptName() + "_" + tablePrefix + "/"+folderDiPathName);
                            folderDiFileBO.setFileType("txt");
                            folderDiFileBO.setFileContent(createFolderDiTxtFileServiceImpl.createFolderDiTxt(createimportFileReqBO));
                            reateImportFileBO.add(folderDiFileBO);
                        }

                        //odps sql文件
                        CreateImportFileBO odpsSqlFileBO = new CreateImportFileBO();
                        String fileName = "ddl".equalsIgnoreCase(bizType) ? "" : SwapCommConstant.tablePrefix.get(bizType);
                        // The file name is table, underscore, business type, for example
                        // orders_ad.txt, placed under file_content/bizroot/ plus department and
                        // prefix.
                        odpsSqlFileBO.setFileName(createimportFileReqBO.getTableName() + "_" + bizType + ".txt");
                        odpsSqlFileBO.setFilePath("file_content/bizroot/" + createimportFileReqBO.getDeptName() + "_" + tablePrefix + "/" + folderMaxComputePathName);
                        odpsSqlFileBO.setFileType("txt");
                        // Only the types listed in this chain attach a file to the zip; any other
                        // code still builds odpsSqlFileBO but drops it.
                        if ("ddl".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetDDlStringService.createOdpsTable(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("ad".equalsIgnoreCase(bizType)) {
                            // The ad script comes from the local builder, and its content depends
                            // on the entry's swap mode.
                            odpsSqlFileBO.setFileContent(createFolderMaxComputeStgTxtFileServiceImpl.createFolderMaxComputeStgTxt(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("dr".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetDrStringService.drStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("df".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetDfStringService.dfStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("sl".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetSlStringService.slStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("sum".equalsIgnoreCase(bizType)) {
                            odpsSqlFileBO.setFileContent(goveGetSumStringService.sumStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        } else if ("dm".equalsIgnoreCase(bizType) ) {
                            odpsSqlFileBO.setFileContent(goveGetDmStringService.dmStr(createimportFileReqBO));
                            reateImportFileBO.add(odpsSqlFileBO);
                        }
                        logger.info("------odpsSqlFileBO.getFilePath()="+odpsSqlFileBO.getFilePath());
                    }
                }
                // These two steps run on every pass, but in all mode the break stops the loop
                // after the first pass, so the result holds exactly one zip.
                createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
                createImportFileRspBOList.add(createImportFileRspBO);
            }
            //返回集合
            return createImportFileRspBOList;
        }catch (Throwable e){
            throw e;}
    }

    /**
     * Creates the directory path if needed and writes the buffer's text into path/fileName.
     */
    public void txtFile(StringBuffer odpsSql,String path,String fileName){
        try {
            File writename = new File(path);
            if (!writename.exists()) {
                writename.mkdirs();
            }
            writename = new File(path+"/"+fileName);
            // createNewFile does nothing if the file exists. FileWriter opens without append, so
            // any existing content is replaced, using the platform default charset.
            writename.createNewFile();
            try (BufferedWriter out = new BufferedWriter(new FileWriter(writename))) {
                out.write(odpsSql.toString());
                out.flush(); // 把缓存区内容压入文件
            } // 最后关闭文件
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including creating directories or the file, surfaces as a
            // ZTBusinessException naming the target path. The cause is only printed, not chained.
            throw new ZTBusinessException("写入文件失败：" + path + "/" + fileName);
        }
    }



    /**
     * Writes the buffer as pretty-printed UTF-8 to path/fileName plus ".xml", creating directories
     * first.
     */
    public void xmlFile(StringBuffer document,String path,String fileName) {
        try {
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            File writename = new File(path);
            if (!writename.exists()) {
                writename.mkdirs();
            }
            File file;
            file = new File(path+"/"+fileName+".xml");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                XMLWriter writer = new XMLWriter(fos, format);
                // Escaping is turned off because the buffer already holds XML markup; with
                // escaping on, its < and & characters would be written as entities.
                writer.setEscapeText(false);
                writer.write(document.toString());
                writer.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("写入XML文件失败：" + path + "/" + fileName + ".xml");
        }
    }

    /** 必传参数验证
     */
    private void validateParam(CreateImportFileListReqBO createImportFileListReqBO)  {
        // The first missing field of any table entry aborts the whole request, before any system
        // parameter is queried or any file is built.
        for (CreateImportFileReqBO importFileReqBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {
            if(StringUtils.isEmpty(importFileReqBO.getDeptName())){
                throw new ZTBusinessException("必传参数部门名称【DeptName】为空");
            }
            if(StringUtils.isEmpty(importFileReqBO.getDeptNo())){
                throw new ZTBusinessException("必传参数部门编码【DeptNo】为空");
            }
            if(StringUtils.isEmpty(importFileReqBO.getTableName())){
                throw new ZTBusinessException("必传参数表名【TableName】为空");
            }
            if(StringUtils.isEmpty(importFileReqBO.getSwapTableName())){
                throw new ZTBusinessException("必传参数交换表名【SwapTableName】为空");
            }
            List<ColumnBO> listColumnBO = importFileReqBO.getColumnBo();
            // Only null is rejected here; an empty column list passes. Each column it does contain
            // must have both a name and a type.
            if(listColumnBO == null){
                throw new ZTBusinessException("必传参数表字段【ColumnBO】为空");
            }
            for (ColumnBO columnBO : listColumnBO) {
                if(StringUtils.isEmpty(columnBO.getColumnName())){
                    throw new ZTBusinessException("必传参数表字段名【ColumnName】为空");
                }
                if(StringUtils.isEmpty(columnBO.getColumnType())){
                    throw new ZTBusinessException("必传参数表字段类型【ColumnType】为空");
                }
            }
        }
    }
}
