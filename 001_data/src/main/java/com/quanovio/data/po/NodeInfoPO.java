package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 节点信息 */
@Data
public class NodeInfoPO {
    private Long unid;    //唯一ID
    private String nodeCode;    //节点编码
    private String nodeName;    //节点名称
    private String ipAddress;    //IP地址
    private String nodeType;    //节点类型
    private String nodeStatus;    //节点状态
    private String server;    //服务
    private String adminAgentUsername;    //代理用户
    private String adminAgentPassword;    //代理密码
    private String adminAgentPort;    //代理端口
    private String networkLocation;    //网络位置
    private String remark;    //备注
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String queryFlag;    //查询标识
}
