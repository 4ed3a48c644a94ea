package com.quanovio.data.po;

import lombok.Data;

/** 主机信息 */
@Data
public class HostInfoPO {
    private Long hostCode;    //主机编码
    private String hostIp;    //主机IP
    private String hostPort;    //端口
    private String hostUser;    //用户
    private String hostPass;    //密码
    private String landMode;    //登录方式
    private String pathAndKey;    //密钥路径
}
