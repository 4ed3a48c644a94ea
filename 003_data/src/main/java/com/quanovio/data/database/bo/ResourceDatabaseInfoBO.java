/*
 * Connection details of one data source from the resource catalog, including user name and
 * password. Here dbId is a String, while DatabaseInfoBO holds it as a Long.
 */
package com.quanovio.data.database.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 资源目录数据源信息
 */
@Data
public class ResourceDatabaseInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 资源目录数据源id */
    private String dbId;
    /** 数据源名称 */
    private String databaseName;
    /** 数据库类型 */
    private String databaseType;
    /** 数据库类型描述 */
    private String databaseTypeDesc;
    /** ip地址 */
    private String ipAddr;
    /** 端口号 */
    private String portNum;
    /** 用户名 */
    private String userName;
    /** 密码 */
    private String userPass;
}
