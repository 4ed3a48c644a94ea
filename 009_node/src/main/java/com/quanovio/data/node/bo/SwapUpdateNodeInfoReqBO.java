/*
 * Data carrier for a request to change an existing node. unid picks the node, and the other fields
 * mirror SwapInsertNodeInfoReqBO: name, IP address, type, status, host server, admin_agent
 * username, password and port, network location, remark, operation mode and request date.
 * SwapUpdateNodeInfoService.updateNodeInfo receives it. Setters store values as passed, and
 * toString lists every field this class declares, with the password hidden.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateNodeInfoReqBO extends SwapReqInfoBO {

    /**
     * 节点ID
     */
    private Long unid;

    /**
     * 节点名称
     */
    private String nodeName;

    /**
     * IP地址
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
     * 主机服务器
     */
    private String server;

    /**
     * admin_agent 用户名
     */
    private String adminAgentUsername;

    /**
     * admin_agent 密码
     */
    private String adminAgentPassword;

    /**
     * admin_agent 端口号
     */
    private String adminAgentPort;

    /**
     * 单位、部门
     */
    private String networkLocation;

    /**
     * 备注
     */
    private String remark;

    /**
     * 操作类型
     */
    private String operMode;

    /**
     * 操作日期
     */
    private String requestDate;

    /**
     * unid is a boxed Long, so it may be null; nothing in this class requires it to be set before
     * the request is sent.
     */
    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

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
     * The getter returns the raw password; only toString hides it.
     */
    public String getAdminAgentPassword() {
        return adminAgentPassword;
    }

    public void setAdminAgentPassword(String adminAgentPassword) {
        this.adminAgentPassword = adminAgentPassword;
    }

    /**
     * The port, like every other field here except unid, is a String, so no numeric check happens;
     * "8080" and "x" are both accepted.
     */
    public String getAdminAgentPort() {
        return adminAgentPort;
    }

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

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public String toString() {
        // Prints only this class's fields, not those of SwapReqInfoBO, since super.toString is not
        // called. The password is always written as '******', whatever its value: null, "" and
        // "secret" all give adminAgentPassword='******'. SwapInsertNodeInfoReqBO instead prints a
        // null password as 'null', so the output here does not reveal whether a password was set.
        return "SwapUpdateNodeInfoReqBO{" +
                "unid=" + unid +
                ", nodeName='" + nodeName + '\'' +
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
