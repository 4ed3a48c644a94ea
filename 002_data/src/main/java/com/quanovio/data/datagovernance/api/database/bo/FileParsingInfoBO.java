/*
 * Serializable data holder for the settings used to find and parse a file: database, server and
 * system codes, file name, type and upload path, name-match rule, encoding and parsing properties.
 * The column configuration is held as a single String, and Lombok @Data generates all accessors.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FileParsingInfoBO implements Serializable {

    private static final long serialVersionUID = -1161504466214271867L;

    /**
     * 数据库代码
     */
    private String databaseCode;

    /**
     * 服务器名称
     */
    private String serverName;

    /**
     * 系统名称
     */
    private String sysCode;
    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 文件上传路径
     */
    private String filePath;

    /**
     * 文件名称匹配规则
     */
    private String fileNameMatchRule;

    /**
     * 编码
     */
    private String ccsid;

    /**
     * 解析属性
     */
    private String fileParsingProperty;

    /**
     * 解析列表配置
     */
    private String fileParsingColumnInfoBOList;

}
