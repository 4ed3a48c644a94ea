/*
 * Builds HDFS access from the application resource bundle: getHadoopConfBO reads the settings,
 * getConf turns the URL and user name into a Configuration, and getFileSystem opens a FileSystem
 * from it. Every call rereads the bundle.
 */
package com.quanovio.data.service.busi.impl.hdfs.util;

import com.quanovio.data.hdfs.bo.HdfsConfigurationBO;

import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HdfsUtil {
    private static final Logger log = LoggerFactory.getLogger(HdfsUtil.class);
    /**
     * 获取hdfs文件系统对象
     *
     * @return hdfs文件系统对象，获取失败时为null
     */
    public static FileSystem getFileSystem() {
        FileSystem fileSystem = null;
        //1. 获取hdfs配置对象
        Configuration conf = getConf();
        try {
            // May return a cached instance shared with other callers for the same URI and user.
            fileSystem = FileSystem.get(conf);
        } catch (IOException e) {
            log.error("获取hdfsFileSystem对象失败");
            e.printStackTrace();
        }
        log.info("成功获取hdfs文件链接对象");
        return fileSystem;
    }

    /**
     * 获取hdfs配置对象
     *
     * @return hdfs配置对象
     */
    public static Configuration getConf() {
        //  获取hdfs配置信息
        HdfsConfigurationBO hadoopConfBO = getHadoopConfBO();
        // A JVM-wide system property, set again on every call, which Hadoop consults for the
        // acting user.
        System.setProperty("HADOOP_USER_NAME", hadoopConfBO.getUserName());
        Configuration conf = new Configuration();
        log.info("当前链接：{}", hadoopConfBO.getUrl());
        conf.set("fs.defaultFS", hadoopConfBO.getUrl());
        return conf;
    }

    public static HdfsConfigurationBO getHadoopConfBO() {
        // 获取hadoop配置对象
        HdfsConfigurationBO hdfs = new HdfsConfigurationBO();
        // getString throws MissingResourceException if any of the five keys is missing.
        ResourceBundle bundle = ResourceBundle.getBundle("application");
        hdfs.setUrl(bundle.getString("hdfs.defalutFS"));
        hdfs.setFilePath(bundle.getString("hdfs.file.path"));
        hdfs.setStreamPath(bundle.getString("hdfs.stream.path"));
        hdfs.setHivePath(bundle.getString("hdfs.hive.path"));
        hdfs.setUserName(bundle.getString("hdfs.user.name"));
        return hdfs;
    }
}
