/*
 * Holds the host, port and login pair for an SSH connection; all four fields are Strings, the port
 * included.
 */
package com.quanovio.data.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 远程主机连接信息
 */
@Data
public class RemoteConnectBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主机ip */
    private String ip;
    /** ssh端口 */
    private String port;
    /** 登录用户名 */
    private String userName;
    /** 登录密码 */
    private String password;
}
