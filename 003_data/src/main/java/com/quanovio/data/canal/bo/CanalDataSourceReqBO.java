/*
 * Describes one source database for a Canal sync: its address, the credentials, the list of tables
 * to copy and the key used to split them.
 */
package com.quanovio.data.canal.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Canal 数据源同步入参
 */
@Data
public class CanalDataSourceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 数据库名 */
    private String dbName;
    /** 数据库地址 */
    private String dbAddress;
    /** 用户名 */
    private String dbUsername;
    /** 密码 */
    private String dbPassword;
    /** 同步的表 */
    private List<String> table;
    /** 切分主键 */
    private String splitPk;
}
