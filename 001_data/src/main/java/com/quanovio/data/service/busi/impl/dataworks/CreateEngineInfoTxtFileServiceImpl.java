/*
 * Returns a fixed engine-info JSON that names one odps engine instance, on connection odps_first,
 * as the default.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.service.CreateEngineInfoTxtFileService;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateEngineInfoTxtFileService.class)
public class CreateEngineInfoTxtFileServiceImpl implements CreateEngineInfoTxtFileService {
    private static final Logger log= LoggerFactory.getLogger(CreateEngineInfoTxtFileServiceImpl.class);

    /**
     * @Description: 生成engineinfo.txt 文件
     * @param createImportFileListReqBO CreateImportFileListReqBO 流程定义参数
     * @return: String
     */
    @Override
    public String createEngineInfoTxt(CreateImportFileListReqBO createImportFileListReqBO) {
        StringBuffer fileContent= new StringBuffer();
        // The request argument is never read, so every call returns this same literal whatever
        // departments or tables the request holds.
        fileContent.append("{\"engineTypeInfos\":[{\"engineType\":\"odps\",\"engineInstanceList\":[{\"connName\":\"odps_first\",\"instName\":\"zl_stg\",\"isDefault\":1}]}]}");
        return  fileContent.toString();
    }
}
