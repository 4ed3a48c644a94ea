/*
 * Holds HDFS connection settings: the fs.defaultFS address, the user name to connect as, and
 * separate directories for files, data streams and Hive.
 */
package com.quanovio.data.hdfs.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * hdfs连接配置
 */
@Data
public class HdfsConfigurationBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // hdfs地址(fs.defaultFS)
    private String url;
    // 文件目录
    private String filePath;
    // 数据流目录
    private String streamPath;
    // hive目录
    private String hivePath;
    // hdfs用户名
    private String userName;
}
