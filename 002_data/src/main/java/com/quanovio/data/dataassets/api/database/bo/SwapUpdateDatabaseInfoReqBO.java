/*
 * Holds the values of a request to change one data source record, on top of the state inherited
 * from SwapReqInfoBO. The fields fall into blocks: record and mapping identifiers, owning unit and
 * area, the kfk connection settings (format, protocol, SASL and SSL values), a plain connection
 * set from ipAddr to userPass, contact and operator details, and a second connection set whose
 * names end in Pro. Every field has a plain getter and setter with no checks or conversions.
 * toString prints every field declared here and masks the four password fields.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 修改数据源信息业务接口请求对象
 */
public class SwapUpdateDatabaseInfoReqBO extends SwapReqInfoBO {

    /** 数据源流水，主键 */
    private Long unid;

    /** 承载单位代码 */
    private String deptCode;

    /** 承载单位名称 */
    private String deptName;

    /** 数据域代码 */
    private String databaseCode;

    /** 数据域名称 */
    private String databaseName;

    /** 数据源类型 */
    private String databaseType;

    /** 所属地市 */
    private String areaCode;

    //----------------------kfk数据源配置-----------------------

    /** kfkFileId */
    private String kfkFileId;

    /** kfkFileName */
    private String kfkFileName;

    /** 消息格式 */
    private String kfkFormat;

    /** 安全协议 */
    private String kfkProtocol;

    /** saslMechanism */
    private String saslMechanism;

    /** saslUsername */
    private String saslUsername;

    /** saslPassword */
    private String saslPassword;

    /** sslCaLocation */
    private String sslCaLocation;

    /** sslCertLocation */
    private String sslCertLocation;

    /** sslKeyLocation */
    private String sslKeyLocation;

    /** sslKeyPassword */
    private String sslKeyPassword;

    //-------------------------------------------------------

    /** 数据IP地址 */
    private String ipAddr;

    /** 数据端口号 */
    private String portNum;

    /** 数据库服务名 */
    private String serverName;

    /** 用户名称 */
    private String userName;

    /** 用户密码 */
    private String userPass;

    /** 联系人姓名 */
    private String linkName;

    /** 联系人电话 */
    private String linkPhone;

    /** 数据描述 */
    private String databaseDesc;

    /** 配置状态 */
    private String configState;

    /** 数据节点代码 */
    private String nodeCode;

    /** 数据节点名称 */
    private String nodeName;

    /** 操作人工号 */
    private String operId;

    /** 操作人姓名 */
    private String operName;

    /** 备注 */
    private String remark;

    /** 所属系统代码 */
    private String sysCode;

    /** 所属系统名称 */
    private String sysName;

    /**
     * Schema value for the plain connection set (ipAddr through userPass); tableSchemaPro holds
     * the matching value for the Pro set, and nothing keeps the two in step.
     */
    private String tableSchema;

    /** 操作方式 */
    private String operMode;

    /** 申请日期 */
    private String requestDate;

    /** 数据源类型描述 */
    private String databaseTypeDesc;

    /** 数据源ID */
    private Long dbId;

    /** 文件列表 */
    private String fileList;

    /** 数据IP地址 */
    private String ipAddrPro;

    /** 数据端口号 */
    private String portNumPro;

    /** 数据库服务名 */
    private String serverNamePro;

    /** 用户名称 */
    private String userNamePro;

    /** 用户密码 */
    private String userPassPro;

    /** schema */
    private String tableSchemaPro;

    /** 映射id */
    private Long dbMappingId;

    /**
     * Returns the boxed key, which stays null until setUnid is called; unboxing it into a long
     * without a null check throws NullPointerException.
     */
    public Long getUnid() {
        return unid;
    }

    /**
     * Accepts null, in which case toString prints unid=null with no quotes, as it does for the
     * other Long fields.
     */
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

    /**
     * databaseType and databaseTypeDesc are set independently; nothing in this class derives the
     * description from the type or checks that they agree.
     */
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
     * The port is kept as a String, so no numeric range is enforced here, and values such as
     * "8080" and " 8080" stay distinct until a caller parses them.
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
     * Returns the raw password; masking happens only inside toString, so callers that log this
     * value directly bypass it.
     */
    public String getUserPass() {
        return userPass;
    }

    /**
     * Whatever is stored here, including null, toString prints as ******, so toString output
     * cannot show whether a password was supplied.
     */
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
     * Operator id and operator name are separate strings; this class does not check that they
     * belong together.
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

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    /**
     * The date is held as free text; no format is parsed or checked, so callers must agree on the
     * layout.
     */
    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDatabaseTypeDesc() {
        return databaseTypeDesc;
    }

    public void setDatabaseTypeDesc(String databaseTypeDesc) {
        this.databaseTypeDesc = databaseTypeDesc;
    }

    /**
     * dbId is separate from unid and dbMappingId; all three are nullable Longs and this class
     * links none of them.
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

    /**
     * Read separately from getTableSchemaPro; a caller that needs both connection sets must fetch
     * both.
     */
    public String getTableSchema() {
        return tableSchema;
    }

    /**
     * Stores the value as given; an empty string and null stay distinct, and toString prints them
     * as '' and 'null'.
     */
    public void setTableSchema(String tableSchema) {
        this.tableSchema = tableSchema;
    }

    /**
     * kfkFileId and kfkFileName are set by separate calls, so a caller that changes one must also
     * update the other to keep them consistent.
     */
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
     * The file list is a single String, not a collection; how the entries are joined inside it is
     * left to the callers.
     */
    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    /**
     * First getter of the Pro set, which mirrors ipAddr, portNum, serverName, userName, userPass
     * and tableSchema; the field docs for both sets read alike, so match the fields by name when
     * copying between them.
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
     * Returns the raw Pro password; like userPass it is masked only in toString.
     */
    public String getUserPassPro() {
        return userPassPro;
    }

    public void setUserPassPro(String userPassPro) {
        this.userPassPro = userPassPro;
    }

    /**
     * Nullable mapping identifier, printed unquoted by toString.
     */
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
     * Message format is free text and is not checked against any list of known formats.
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
     * The SASL mechanism is stored as free text and not checked against known mechanism names, so
     * a misspelled value passes through unchanged.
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
     * Returns the raw SASL password, unlike toString, which prints ******.
     */
    public String getSaslPassword() {
        return saslPassword;
    }

    /**
     * Stored unchanged; toString hides it behind a fixed mask whatever its value.
     */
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

    /**
     * Returns the raw SSL key password, which toString masks.
     */
    public String getSslKeyPassword() {
        return sslKeyPassword;
    }

    /**
     * Stored as given; toString prints ****** even when this is null.
     */
    public void setSslKeyPassword(String sslKeyPassword) {
        this.sslKeyPassword = sslKeyPassword;
    }


    /**
     * Builds the text in field-declaration order rather than getter order, and does not include
     * state from SwapReqInfoBO, because super.toString() is never called.
     */
    @Override
    public String toString() {
        // String fields are wrapped in quotes even when null, so deptCode null prints
        // deptCode='null', the same as the literal text "null"; Long fields such as dbId print
        // bare, e.g. dbId=null or dbId=7.
        return "SwapUpdateDatabaseInfoReqBO{" +
            "unid=" + unid +
            ", deptCode='" + deptCode + '\'' +
            ", deptName='" + deptName + '\'' +
            ", databaseCode='" + databaseCode + '\'' +
            ", databaseName='" + databaseName + '\'' +
            ", databaseType='" + databaseType + '\'' +
            ", areaCode='" + areaCode + '\'' +
            ", kfkFileId='" + kfkFileId + '\'' +
            ", kfkFileName='" + kfkFileName + '\'' +
            ", kfkFormat='" + kfkFormat + '\'' +
            ", kfkProtocol='" + kfkProtocol + '\'' +
            ", saslMechanism='" + saslMechanism + '\'' +
            ", saslUsername='" + saslUsername + '\'' +
            ", saslPassword='******'" +
            ", sslCaLocation='" + sslCaLocation + '\'' +
            ", sslCertLocation='" + sslCertLocation + '\'' +
            ", sslKeyLocation='" + sslKeyLocation + '\'' +
            ", sslKeyPassword='******'" +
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
            ", tableSchema='" + tableSchema + '\'' +
            ", operMode='" + operMode + '\'' +
            ", requestDate='" + requestDate + '\'' +
            ", databaseTypeDesc='" + databaseTypeDesc + '\'' +
            ", dbId=" + dbId +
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
