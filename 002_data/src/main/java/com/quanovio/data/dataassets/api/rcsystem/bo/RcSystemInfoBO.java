/*
 * Holds the full description of one system record as a serializable bean: identity, code and name,
 * status and level, owning organisation, network and deployment details, developer contacts and
 * audit stamps. Several coded fields sit beside a matching display field: sysLevel with
 * sysLevelName, sysOrg with sysOrgName, netEnvironment with netEnvironmentName, and sysUseObject
 * with sysUseObjectName. Nothing in the bean links the two sides of a pair, so whoever fills it
 * must set both. Getters and setters store and return references directly, and toString renders
 * every field on one line.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RcSystemInfoBO implements Serializable{

    private static final long serialVersionUID = -7143925776546760532L;

    /**
     * fastjson writes sysId through ToStringSerializer, so JSON output carries it as a string. For
     * example, an id of 9007199254740993 is emitted as "9007199254740993" and keeps its last
     * digit, while a JavaScript number would round it to 9007199254740992.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long sysId;

    private String sysCode;

    private String sysName;

    private String sysStatus;

    private String sysLevel;

    private String sysLevelName;

    private String sysDescribe;

    /**
     * Unlike the other code/name pairs, the code here is one String while the names are a List;
     * the bean does no splitting or joining between the two.
     */
    private String sysUseObject;
    private List<String> sysUseObjectName;

    private String sysUrl;

    private String sysLeader;

    private String sysLeaderPhone;

    private String sysOrg;
    private String sysOrgName;

    private String netEnvironment;
    private String netEnvironmentName;

    private String sysServerIp;

    private String developCompany;

    private String developCompanyLeader;

    private String developCompanyLeaderPhone;

    /**
     * isDevelop is a free String; the bean does not restrict it to any set of values.
     */
    private String isDevelop;

    /**
     * Gets the same ToStringSerializer treatment as sysId, so the creating user id also reaches
     * JSON as a string. The Date fields carry no annotation and follow fastjson's default date
     * handling.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long createUser;

    private Date createTime;

    /**
     * Annotated like createUser, so the updating user id is emitted as a string and stays exact.
     */
    @JSONField(serializeUsing= ToStringSerializer.class)
    private Long updateUser;

    private Date updateTime;

    private String remark;


    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public String getSysLevel() {
        return sysLevel;
    }

    public void setSysLevel(String sysLevel) {
        this.sysLevel = sysLevel;
    }

    public String getSysLevelName() {
        return sysLevelName;
    }

    public void setSysLevelName(String sysLevelName) {
        this.sysLevelName = sysLevelName;
    }

    public String getSysDescribe() {
        return sysDescribe;
    }

    public void setSysDescribe(String sysDescribe) {
        this.sysDescribe = sysDescribe;
    }

    public String getSysUseObject() {
        return sysUseObject;
    }

    public void setSysUseObject(String sysUseObject) {
        this.sysUseObject = sysUseObject;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean; the result is null if the
     * list was never set.
     */
    public List<String> getSysUseObjectName() {
        return sysUseObjectName;
    }

    public void setSysUseObjectName(List<String> sysUseObjectName) {
        this.sysUseObjectName = sysUseObjectName;
    }

    public String getSysUrl() {
        return sysUrl;
    }

    public void setSysUrl(String sysUrl) {
        this.sysUrl = sysUrl;
    }

    public String getSysLeader() {
        return sysLeader;
    }

    public void setSysLeader(String sysLeader) {
        this.sysLeader = sysLeader;
    }

    public String getSysLeaderPhone() {
        return sysLeaderPhone;
    }

    public void setSysLeaderPhone(String sysLeaderPhone) {
        this.sysLeaderPhone = sysLeaderPhone;
    }

    public String getSysOrg() {
        return sysOrg;
    }

    public void setSysOrg(String sysOrg) {
        this.sysOrg = sysOrg;
    }

    public String getSysOrgName() {
        return sysOrgName;
    }

    public void setSysOrgName(String sysOrgName) {
        this.sysOrgName = sysOrgName;
    }

    public String getNetEnvironment() {
        return netEnvironment;
    }

    public void setNetEnvironment(String netEnvironment) {
        this.netEnvironment = netEnvironment;
    }

    public String getNetEnvironmentName() {
        return netEnvironmentName;
    }

    public void setNetEnvironmentName(String netEnvironmentName) {
        this.netEnvironmentName = netEnvironmentName;
    }

    public String getSysServerIp() {
        return sysServerIp;
    }

    public void setSysServerIp(String sysServerIp) {
        this.sysServerIp = sysServerIp;
    }

    public String getDevelopCompany() {
        return developCompany;
    }

    public void setDevelopCompany(String developCompany) {
        this.developCompany = developCompany;
    }

    public String getDevelopCompanyLeader() {
        return developCompanyLeader;
    }

    public void setDevelopCompanyLeader(String developCompanyLeader) {
        this.developCompanyLeader = developCompanyLeader;
    }

    public String getDevelopCompanyLeaderPhone() {
        return developCompanyLeaderPhone;
    }

    public void setDevelopCompanyLeaderPhone(String developCompanyLeaderPhone) {
        this.developCompanyLeaderPhone = developCompanyLeaderPhone;
    }

    public String getIsDevelop() {
        return isDevelop;
    }

    public void setIsDevelop(String isDevelop) {
        this.isDevelop = isDevelop;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    /**
     * The Date is stored and returned by reference. Since Date is mutable, a caller who changes
     * the returned object also changes this bean.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Builds a one-line dump of every field. String fields are wrapped in single quotes, while the
     * Long ids, the Dates and the name list are not. A null String prints inside the quotes, so an
     * unset sysCode shows as sysCode='null' and reads like the literal text. The list prints
     * through its own toString, for example sysUseObjectName=[A, B]. The output includes the
     * leader and developer contact phone numbers, so anything that logs this object records them.
     */
    @Override
    public String toString() {
        return "RcSystemInfoBO{" +
                "sysId=" + sysId +
                ", sysCode='" + sysCode + '\'' +
                ", sysName='" + sysName + '\'' +
                ", sysStatus='" + sysStatus + '\'' +
                ", sysLevel='" + sysLevel + '\'' +
                ", sysLevelName='" + sysLevelName + '\'' +
                ", sysDescribe='" + sysDescribe + '\'' +
                ", sysUseObject='" + sysUseObject + '\'' +
                ", sysUseObjectName=" + sysUseObjectName +
                ", sysUrl='" + sysUrl + '\'' +
                ", sysLeader='" + sysLeader + '\'' +
                ", sysLeaderPhone='" + sysLeaderPhone + '\'' +
                ", sysOrg='" + sysOrg + '\'' +
                ", sysOrgName='" + sysOrgName + '\'' +
                ", netEnvironment='" + netEnvironment + '\'' +
                ", netEnvironmentName='" + netEnvironmentName + '\'' +
                ", sysServerIp='" + sysServerIp + '\'' +
                ", developCompany='" + developCompany + '\'' +
                ", developCompanyLeader='" + developCompanyLeader + '\'' +
                ", developCompanyLeaderPhone='" + developCompanyLeaderPhone + '\'' +
                ", isDevelop='" + isDevelop + '\'' +
                ", createUser=" + createUser +
                ", createTime=" + createTime +
                ", updateUser=" + updateUser +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
