/*
 * Data carrier for a request to create a node. It holds the node's name, IP address, type, status,
 * host server, admin_agent username, password and port, network location, remark, operation mode
 * and request date, on top of whatever SwapReqInfoBO declares.
 * SwapInsertNodeInfoService.insertNodeInfo takes it as its single argument. Every field is a
 * String stored without checks, and toString prints all of them except the password, which it
 * hides.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapInsertNodeInfoReqBO extends SwapReqInfoBO {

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
     * Accessors store and return values exactly as given: nothing trims, validates or fills in
     * defaults, so null or empty strings reach the service unchanged.
     */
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
     * Returns the stored password unchanged; masking happens only inside toString.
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
     * The port is kept as text, so no numeric range is checked here; a value such as "80" and one
     * such as "abc" are stored alike.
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

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public String toString() {
        // Builds a one-line summary of this class's own fields only; super.toString is not called,
        // so fields from SwapReqInfoBO are left out. The password is replaced. A null password
        // prints as adminAgentPassword='null'. Any other value, even an empty string, prints as
        // adminAgentPassword='******', so its length is not shown.
        return "SwapInsertNodeInfoReqBO{" +
                "nodeName='" + nodeName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", nodeStatus='" + nodeStatus + '\'' +
                ", server='" + server + '\'' +
                ", adminAgentUsername='" + adminAgentUsername + '\'' +
                ", adminAgentPassword='" + (adminAgentPassword == null ? null : "******") + '\'' +
                ", adminAgentPort='" + adminAgentPort + '\'' +
                ", networkLocation='" + networkLocation + '\'' +
                ", remark='" + remark + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                '}';
    }
}
