/*
 * Serializable bean holding one node's attributes as plain fields; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so the class has no behaviour of its own.
 */
package com.quanovio.data.node.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 节点信息
 */
@Data
public class NodeInfoBO implements Serializable {

    /**
     * Declared explicitly so Java serialization does not derive the version from the class shape,
     * which would change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;
    /** 主键 */
    private Long unid;
    /** 节点编码 */
    private String nodeCode;
    /** 节点名称 */
    private String nodeName;
    /** ip地址 */
    private String ipAddress;
    /** 节点类型 */
    private String nodeType;
    /** 节点类型名称 */
    private String nodeTypeName;
    /** 节点状态 */
    private String nodeStatus;
    /** 节点状态名称 */
    private String nodeStatusName;
    /** 服务器 */
    private String server;
    /** 代理用户名 */
    private String adminAgentUsername;
    /** 代理密码 */
    private String adminAgentPassword;
    /** 代理端口 */
    private String adminAgentPort;
    /** 网络位置 */
    private String networkLocation;
    /** 网络位置名称 */
    private String networkLocationName;
    /** 备注 */
    private String remark;
    /** 状态 */
    private String status;
    /** 操作人id */
    private String operId;
    /** 操作人 */
    private String operName;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
