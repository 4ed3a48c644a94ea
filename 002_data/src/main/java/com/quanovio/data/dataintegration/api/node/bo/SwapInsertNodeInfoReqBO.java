/*
 * Request bean for adding a node: it carries the node's name, address, type, status and server,
 * the credentials and port of its admin agent, its network location, a remark, the operation mode
 * and the request time. It extends SwapReqInfoBO, so any shared request fields live there. Every
 * accessor stores or returns the value as given with no checks or conversions; only toString
 * treats a field specially, by masking the password.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapInsertNodeInfoReqBO extends SwapReqInfoBO {


    /**
     * 节点名称
     */
    private String nodeName;

    /**
     * ip地址
     */
    private String ipAddress;

    /**
     * 节点类型
     */
    private String nodeType;

    /**
     * 节点状态
     */
    private String nodeStatus;

    /**
     * 服务器
     */
    private String server;

    /**
     * 管理代理用户名
     */
    private String adminAgentUsername;

    /**
     * 管理代理密码
     */
    private String adminAgentPassword;

    /**
     * 管理代理端口
     */
    private String adminAgentPort;

    /**
     * 网络位置
     */
    private String networkLocation;

    /**
     * 描述
     */
    private String remark;


    /**
     * 操作方式, 01 增加, 02 删除, 03 修改, 04 查询, 01：新增节点
     */
    private String operMode;

    /**
     * 10位请求时间  yyyyMMddHH
     */
    private String requestDate;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getAdminAgentUsername() {
        return adminAgentUsername;
    }

    public void setAdminAgentUsername(String adminAgentUsername) {
        this.adminAgentUsername = adminAgentUsername;
    }

    /**
     * Returns the password exactly as it was set; the masking applies only to the text toString
     * builds, not to this getter.
     */
    public String getAdminAgentPassword() {
        return adminAgentPassword;
    }

    public void setAdminAgentPassword(String adminAgentPassword) {
        this.adminAgentPassword = adminAgentPassword;
    }

    public String getAdminAgentPort() {
        return adminAgentPort;
    }

    /**
     * The port is kept as a string; nothing here checks that it is numeric or within a port range.
     */
    public void setAdminAgentPort(String adminAgentPort) {
        this.adminAgentPort = adminAgentPort;
    }

    public String getNetworkLocation() {
        return networkLocation;
    }

    public void setNetworkLocation(String networkLocation) {
        this.networkLocation = networkLocation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    /**
     * Stored as given; the ten-character format in the field comment is not checked here.
     */
    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Builds a one-line description of every field; the password is always written as '******',
     * even when it is null, so the output never shows the password or whether one was set. Other
     * strings are quoted, so a null name prints as nodeName='null'.
     */
    @Override
    public String toString() {
        return "SwapInsertNodeInfoReqBO{" +
                "nodeName='" + nodeName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", nodeStatus='" + nodeStatus + '\'' +
                ", server='" + server + '\'' +
                ", adminAgentUsername='" + adminAgentUsername + '\'' +
                ", adminAgentPassword='******'" +
                ", adminAgentPort='" + adminAgentPort + '\'' +
                ", networkLocation='" + networkLocation + '\'' +
                ", remark='" + remark + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                '}';
    }
}
