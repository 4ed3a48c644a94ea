/*
 * Request object for registering a data source, on top of the SwapReqInfoBO fields: it holds the
 * source's identity, owning department and system, connection settings, Kafka, SASL and SSL
 * settings, and contact details. A second group of fields ending in Pro repeats the address, port,
 * server name, user name, password and schema, so one request can carry two sets of connection
 * settings. All fields start null and change only through plain getters and setters. toString is
 * the one method with logic, and it decides which of these values reach its text.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 交换层：登记数据源新增入参<br>
 */

public class SwapInsertDatabaseInfoReqBO extends SwapReqInfoBO {
    /**
     * 主键
     */
    private Long unid;
    /**
     * 部门编码
     */
    private String deptCode;
    /**
     * 数据源编码
     */
    private String databaseCode;
    /**
     * 数据源名称
     */
    private String databaseName;
    /**
     * 数据源类型
     */
    private String databaseType;
    /**
     * 数据源类型描述
     */
    private String databaseTypeDesc;
    /**
     * 地域编码
     */
    private String areaCode;

    /**
     * Kafka
     */
    private String kfkFileId;
    /**
     * Paired with kfkFileId, but the two are stored independently, so nothing here keeps the name
     * matching the id.
     */
    private String kfkFileName;

    /**
     * 数据源IP
     */
    private String ipAddr;
    /**
     * 数据源端口号
     */
    private String portNum;
    /**
     * 数据源DB名称
     */
    private String serverName;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 密码
     */
    private String userPass;
    /**
     * 联系人
     */
    private String linkName;
    /**
     * 联系电话
     */
    private String linkPhone;
    /**
     * 数据源描述
     */
    private String databaseDesc;
    /**
     * 配置状态
     */
    private String configState;
    /**
     * 节点编码
     */
    private String nodeCode;
    /**
     * 节点名称
     */
    private String nodeName;
    /**
     * 操作人ID
     */
    private String operId;
    /**
     * 操作人名称
     */
    private String operName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 目标系统编码
     */
    private String sysCode;
    /**
     * 目标系统名称
     */
    private String sysName;
    /**
     * DBID
     */
    private Long dbId;
    /**
     * 模式名
     */
    private String tableSchema;
    /**
     * 发布状态
     */
    private String operMode;
    /**
     * 请求时间
     */
    private String requestDate;

    /**
     * kafka详情
     */
    private String fileList;
    /**
     * 预发布
     */
    private String ipAddrPro;

    /**
     * Together with ipAddrPro above and the fields down to tableSchemaPro, this mirrors ipAddr,
     * portNum, serverName, userName, userPass and tableSchema one for one; the port is a String
     * here too.
     */
    private String portNumPro;

    private String serverNamePro;

    private String userNamePro;

    private String userPassPro;

    private String tableSchemaPro;

    /**
     * dbMappingId is a Long kept apart from dbId, and either may be null; toString prints both
     * unquoted.
     */
    private Long dbMappingId;

    /**
     * kfkFormat, kfkProtocol and the SASL and SSL fields below have getters and setters but are
     * left out of toString, so none of them appears in its output.
     */
    private String kfkFormat;

    private String kfkProtocol;

    private String saslMechanism;

    private String saslUsername;

    private String saslPassword;

    /**
     * The four SSL settings are stored as given strings; nothing here checks that the locations
     * exist or that the key password matches the key.
     */
    private String sslCaLocation;
    private String sslCertLocation;
    private String sslKeyLocation;
    private String sslKeyPassword;

    /**
     * Format and protocol are stored as given, with no check against a fixed set of values.
     */
    public String getKfkFormat() {
        return kfkFormat;
    }

    public void setKfkFormat(String kfkFormat) {
        this.kfkFormat = kfkFormat;
    }

    public String getKfkProtocol() {
        return kfkProtocol;
    }

    public void setKfkProtocol(String kfkProtocol) {
        this.kfkProtocol = kfkProtocol;
    }

    /**
     * Mechanism and username are stored independently of kfkProtocol; nothing here requires them
     * only when a SASL protocol is chosen.
     */
    public String getSaslMechanism() {
        return saslMechanism;
    }

    public void setSaslMechanism(String saslMechanism) {
        this.saslMechanism = saslMechanism;
    }

    public String getSaslUsername() {
        return saslUsername;
    }

    public void setSaslUsername(String saslUsername) {
        this.saslUsername = saslUsername;
    }

    /**
     * Returns the SASL password as stored; toString needs no mask for it, as it does for userPass
     * and userPassPro, because it leaves the field out entirely.
     */
    public String getSaslPassword() {
        return saslPassword;
    }

    public void setSaslPassword(String saslPassword) {
        this.saslPassword = saslPassword;
    }

    public String getSslCaLocation() {
        return sslCaLocation;
    }

    public void setSslCaLocation(String sslCaLocation) {
        this.sslCaLocation = sslCaLocation;
    }

    public String getSslCertLocation() {
        return sslCertLocation;
    }

    public void setSslCertLocation(String sslCertLocation) {
        this.sslCertLocation = sslCertLocation;
    }

    public String getSslKeyLocation() {
        return sslKeyLocation;
    }

    public void setSslKeyLocation(String sslKeyLocation) {
        this.sslKeyLocation = sslKeyLocation;
    }

    public String getSslKeyPassword() {
        return sslKeyPassword;
    }

    public void setSslKeyPassword(String sslKeyPassword) {
        this.sslKeyPassword = sslKeyPassword;
    }

    /**
     * unid is a Long, so an unset key stays null rather than zero, and toString prints it without
     * quotes.
     */
    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    /**
     * The port is a String, so nothing here checks that it is numeric or in the 0 to 65535 range.
     */
    public String getPortNum() {
        return portNum;
    }

    public void setPortNum(String portNum) {
        this.portNum = portNum;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The stored password is returned as given; only toString hides it, printing a fixed
     * six-asterisk mask in its place.
     */
    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getDatabaseDesc() {
        return databaseDesc;
    }

    public void setDatabaseDesc(String databaseDesc) {
        this.databaseDesc = databaseDesc;
    }

    /**
     * configState is a free string; this class defines no allowed states and no order for moving
     * between them.
     */
    public String getConfigState() {
        return configState;
    }

    public void setConfigState(String configState) {
        this.configState = configState;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * operId and operName are set independently, so nothing here keeps the name consistent with
     * the id.
     */
    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    /**
     * deptName is declared further down, after these accessors; Java allows that, and toString
     * prints it right after deptCode.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * 部门名称
     */
    private String deptName;

    public String getDatabaseTypeDesc() {
        return databaseTypeDesc;
    }

    public void setDatabaseTypeDesc(String databaseTypeDesc) {
        this.databaseTypeDesc = databaseTypeDesc;
    }

    /**
     * operMode and requestDate are plain strings with no parsing or format check in this class.
     */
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

    /**
     * dbId is separate from unid; either may be null, and toString prints each unquoted.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getTableSchema() {
        return tableSchema;
    }

    public void setTableSchema(String tableSchema) {
        this.tableSchema = tableSchema;
    }

    public String getKfkFileId() {
        return kfkFileId;
    }

    public void setKfkFileId(String kfkFileId) {
        this.kfkFileId = kfkFileId;
    }

    public String getKfkFileName() {
        return kfkFileName;
    }

    public void setKfkFileName(String kfkFileName) {
        this.kfkFileName = kfkFileName;
    }

    /**
     * fileList is a single String rather than a List, so the caller encodes whatever structure it
     * has and the class stores it unchanged.
     */
    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    /**
     * This getter and its Pro siblings return the second connection set; getters of the first set,
     * such as getIpAddr, are unaffected by it.
     */
    public String getIpAddrPro() {
        return ipAddrPro;
    }

    public void setIpAddrPro(String ipAddrPro) {
        this.ipAddrPro = ipAddrPro;
    }

    public String getPortNumPro() {
        return portNumPro;
    }

    public void setPortNumPro(String portNumPro) {
        this.portNumPro = portNumPro;
    }

    public String getServerNamePro() {
        return serverNamePro;
    }

    public void setServerNamePro(String serverNamePro) {
        this.serverNamePro = serverNamePro;
    }

    public String getUserNamePro() {
        return userNamePro;
    }

    public void setUserNamePro(String userNamePro) {
        this.userNamePro = userNamePro;
    }

    /**
     * Returns the raw second password; toString masks it the same way as userPass.
     */
    public String getUserPassPro() {
        return userPassPro;
    }

    public void setUserPassPro(String userPassPro) {
        this.userPassPro = userPassPro;
    }

    public Long getDbMappingId() {
        return dbMappingId;
    }

    public void setDbMappingId(Long dbMappingId) {
        this.dbMappingId = dbMappingId;
    }

    public String getTableSchemaPro() {
        return tableSchemaPro;
    }

    public void setTableSchemaPro(String tableSchemaPro) {
        this.tableSchemaPro = tableSchemaPro;
    }

    /**
     * Builds one line of 38 entries in a fixed order; inherited SwapReqInfoBO fields are not
     * included because super.toString is never called.
     */
    @Override
    public String toString() {
        // The two password entries are the constant text '******', written even when the password
        // is null, so the output shows neither the value nor whether one was set; Long fields and
        // unset strings print as null, and strings are wrapped in single quotes.
        return "SwapInsertDatabaseInfoReqBO{" +
                "unid=" + unid +
                ", deptCode='" + deptCode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", databaseCode='" + databaseCode + '\'' +
                ", databaseName='" + databaseName + '\'' +
                ", databaseType='" + databaseType + '\'' +
                ", databaseTypeDesc='" + databaseTypeDesc + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", kfkFileId='" + kfkFileId + '\'' +
                ", kfkFileName='" + kfkFileName + '\'' +
                ", ipAddr='" + ipAddr + '\'' +
                ", portNum='" + portNum + '\'' +
                ", serverName='" + serverName + '\'' +
                ", userName='" + userName + '\'' +
                ", userPass='******'" +
                ", linkName='" + linkName + '\'' +
                ", linkPhone='" + linkPhone + '\'' +
                ", databaseDesc='" + databaseDesc + '\'' +
                ", configState='" + configState + '\'' +
                ", nodeCode='" + nodeCode + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", operId='" + operId + '\'' +
                ", operName='" + operName + '\'' +
                ", remark='" + remark + '\'' +
                ", sysCode='" + sysCode + '\'' +
                ", sysName='" + sysName + '\'' +
                ", dbId=" + dbId +
                ", tableSchema='" + tableSchema + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", fileList='" + fileList + '\'' +
                ", ipAddrPro='" + ipAddrPro + '\'' +
                ", portNumPro='" + portNumPro + '\'' +
                ", serverNamePro='" + serverNamePro + '\'' +
                ", userNamePro='" + userNamePro + '\'' +
                ", userPassPro='******'" +
                ", tableSchemaPro='" + tableSchemaPro + '\'' +
                ", dbMappingId=" + dbMappingId +
                '}';
    }
}
