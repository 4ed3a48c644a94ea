/*
 * Serializable holder, with Lombok-generated accessors, for one file headed to HDFS: local name,
 * target path with file name, and content.
 */
package com.quanovio.data.hdfs.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UploadHdfsFileInfoBO implements Serializable{

    private static final long serialVersionUID = 8499165238894917805L;
    /**
     * 本地文件名称
     */
    private String localFile;
    /**
     * hdfs
     * 存入的文件名称包含路径
     */
    private String targetFilePath;
    /**
     * 文件内容
     */
    String fileContent;

}
