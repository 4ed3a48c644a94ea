/*
 * Carries the data for updating one database record: its ids, owning department, connection
 * details such as address, port, server name, account and password, contact person, node, system,
 * schema and operator fields. Each field is a plain value with a getter and a setter. Nothing here
 * checks or fills the fields, so any of them may be null when it reaches a service. The toString
 * override prints each field and then the inherited SwapReqInfoBO string, but it never shows the
 * password.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateDatabaseInfoReqBO extends SwapReqInfoBO {

    /**
     * The record key is a boxed Long, so an unset value stays null rather than 0.
     */
    private Long unid;

    /**
     * The department code and name are set independently, and nothing keeps them consistent.
     */
    private String deptCode;

    private String deptName;

    private String databaseCode;

    private String databaseName;

    /**
     * The type is a text code; its readable label travels separately in databaseTypeDesc.
     */
    private String databaseType;

    private String areaCode;

    /**
     * The instance and account identifiers are kept as text, apart from the connection fields
     * below.
     */
    private String databaseExampleId;

    private String databaseAccountId;

    /**
     * The address is stored as the given text, and no format check is made here.
     */
    private String ipAddr;

    /**
     * The port is text, not a number: "5432" and "abc" are both accepted, and this class makes no
     * range or format check.
     */
    private String portNum;

    private String serverName;

    private String userName;

    /**
     * The password is held exactly as the caller set it; toString replaces it with a fixed mask.
     */
    private String userPass;

    private String linkName;

    private String linkPhone;

    private String databaseDesc;

    /**
     * The configuration state is stored as text, and no set of allowed values is enforced here.
     */
    private String configState;

    /**
     * The node code and name, like the department pair, are separate fields with no link kept
     * between them.
     */
    private String nodeCode;

    private String nodeName;

    /**
     * The operator id and name are recorded as given, with no check that they belong together.
     */
    private String operId;

    private String operName;

    private String remark;

    private String sysCode;

    private String sysName;

    private String tableSchema;

    /**
     * The operation mode and request date are free text, as in the status request type, and
     * nothing here limits their values.
     */
    private String operMode;

    private String requestDate;

    private String databaseTypeDesc;

    /**
     * A second identifier beside unid; it is also a boxed Long and stays null until set.
     */
    private Long dbId;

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

    public String getDatabaseExampleId() {
        return databaseExampleId;
    }

    public void setDatabaseExampleId(String databaseExampleId) {
        this.databaseExampleId = databaseExampleId;
    }

    public String getDatabaseAccountId() {
        return databaseAccountId;
    }

    public void setDatabaseAccountId(String databaseAccountId) {
        this.databaseAccountId = databaseAccountId;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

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

    /**
     * Builds a one-line debug string of every field, then appends the SwapReqInfoBO string after
     * "} ".
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Long fields are not, and Java
        // concatenation turns null into the text null. With unid 7 and a null deptCode, the output
        // starts SwapUpdateDatabaseInfoReqBO{unid=7, deptCode='null'. The password slot is always
        // the fixed text '******', whatever userPass holds, including null.
        return "SwapUpdateDatabaseInfoReqBO{" +
                "unid=" + unid +
                ", deptCode='" + deptCode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", databaseCode='" + databaseCode + '\'' +
                ", databaseName='" + databaseName + '\'' +
                ", databaseType='" + databaseType + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", databaseExampleId='" + databaseExampleId + '\'' +
                ", databaseAccountId='" + databaseAccountId + '\'' +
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
                "} " + super.toString();
    }

}
