/*
 * Request for changing an existing node: unid picks the node, and the other fields mirror the
 * node-adding request, namely name, address, type, status, server, admin agent credentials and
 * port, network location, remark, operation mode and request time. Accessors are plain and
 * unchecked, and toString prints every field, unid included, while hiding the password's value.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * @描述 修改节点信息请求参数
 */
public class SwapUpdateNodeInfoReqBO extends SwapReqInfoBO {

    /**
     * Identifies which node the update targets; as a boxed Long it can be null, and nothing here
     * rejects that.
     */
    private Long unid;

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
     * Returns the raw password; only toString masks it.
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
     * Kept as a string, with no numeric or range check.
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
     * The ten-character format is documented, not enforced.
     */
    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Writes every field on one line, quoting the strings so a null remark prints as
     * remark='null'. The password is handled apart: null prints as the bare word null, and any
     * other value, even an empty string, prints as '******', so a reader of the output can tell
     * whether one was supplied but never see it. For example, with the password set to "abc" the
     * output contains adminAgentPassword='******'.
     */
    @Override
    public String toString() {
        return "SwapUpdateNodeInfoReqBO{" +
                "unid=" + unid +
                ", nodeName='" + nodeName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", nodeStatus='" + nodeStatus + '\'' +
                ", server='" + server + '\'' +
                ", adminAgentUsername='" + adminAgentUsername + '\'' +
                ", adminAgentPassword=" + (adminAgentPassword == null ? "null" : "'******'") +
                ", adminAgentPort='" + adminAgentPort + '\'' +
                ", networkLocation='" + networkLocation + '\'' +
                ", remark='" + remark + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                '}';
    }
}
