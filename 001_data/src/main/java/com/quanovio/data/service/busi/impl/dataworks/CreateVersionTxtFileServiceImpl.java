/*
 * Writes a version.txt containing V3 into the directory set by dataworks.file.home, and creates
 * that directory chain when it is absent. The request argument does not affect the output, an
 * existing file is overwritten, and an I/O failure is logged and rethrown as
 * IllegalStateException.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.CreateVersionTxtFileService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service"
        ,interfaceClass = CreateVersionTxtFileService.class)
public class CreateVersionTxtFileServiceImpl implements CreateVersionTxtFileService {
    private static final Logger log = LoggerFactory.getLogger(CreateVersionTxtFileServiceImpl.class);
    @Value("${dataworks.file.home}")
    private String dataworksFileHome;

    public void createVersionTxt(CreateImportFileReqBO importFileReqBO){
        try {
            File writename = new File(dataworksFileHome);
            if (!writename.exists()) {
                writename.mkdirs();
            }
            writename = new File(dataworksFileHome, "version.txt");
            writename.createNewFile(); // 创建新文件
            // try-with-resources closes the writer even if the write throws.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(writename))) { // 最后记得关闭文件
                out.write("V3");
                out.flush(); // 把缓存区内容压入文件
            }
        } catch (Exception e) {
            log.error("create version.txt failed", e);
            throw new IllegalStateException(e);
        }
    }
}
