/*
 * Holds Ranger admin host, port, user and password, all as strings, so the port is not validated
 * as a number here.
 */
package com.quanovio.data.ranger.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * ranger admin 连接配置
 */
@Data
public class RangerConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主机 */
    private String host;
    /** 端口 */
    private String port;
    /** 用户名 */
    private String user;
    /** 密码 */
    private String password;
}
