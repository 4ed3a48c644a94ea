/*
 * Declares the service for sending data to HDFS in four forms: a model object, an uploaded
 * multipart file, raw bytes with a file name, or a file name with a uuid.
 */
package com.quanovio.data.hdfs.service;

import com.quanovio.data.hdfs.bo.DataStreamModelBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.web.multipart.MultipartFile;

@TempServiceInfo(version = "1.0.0", group = "dataswap" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface SaveData2HdfsService {
    /**
     * 上传数据流到hdfs
     */
    void uploadDataStream2Hdfs(DataStreamModelBO dataStreamModelBO);

    /**
     * 上传数据流到hdfs
     * @param file
     */
    void uploadDataStream2Hdfs(MultipartFile file);

    /**
     * 上传文件到hdfs
     * @param bytes
     * @param fileName
     */
    void uploadDataFile2HdfsByBytes(byte[] bytes, String fileName);

    // Unlike the other upload methods, this one receives no content itself, only a file name and a
    // uuid string.
    void uploadDataStream(String fileName,String uuid);
}
