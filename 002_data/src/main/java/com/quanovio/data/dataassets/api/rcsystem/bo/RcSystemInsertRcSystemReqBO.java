/*
 * Request bean for creating a system record; it carries the coded fields a caller supplies plus
 * operMode. It extends SwapReqInfoBO and inherits whatever that base class carries. Compared with
 * RcSystemInfoBO, it has no id, status, display-name or audit fields, so those must come from
 * elsewhere when a record is built from it. Each setter stores its value unchecked, so null or
 * blank values pass straight through to whoever consumes the request.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class RcSystemInsertRcSystemReqBO extends SwapReqInfoBO {
    /**
     * Fixes this class's serialization version; changing the number makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2407929936122527054L;

    private String sysCode;

    private String sysName;

    private String sysOrg;

    private String sysLevel;

    /**
     * Plain String here; RcSystemInfoBO keeps the same code plus a list of display names, which
     * this request does not carry.
     */
    private String sysUseObject;

    private String netEnvironment;

    private String sysUrl;

    private String sysDescribe;

    private String sysLeader;

    private String sysLeaderPhone;

    private String developCompany;

    private String developCompanyLeader;

    private String developCompanyLeaderPhone;

    /**
     * isDevelop is an unchecked String, copied as-is like every other field.
     */
    private String isDevelop;

    /**
     * operMode has no counterpart field in RcSystemInfoBO, so it has no place on the record bean.
     */
    private String operMode;

    private String sysServerIp;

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

    public String getSysOrg() {
        return sysOrg;
    }

    public void setSysOrg(String sysOrg) {
        this.sysOrg = sysOrg;
    }

    public String getSysLevel() {
        return sysLevel;
    }

    public void setSysLevel(String sysLevel) {
        this.sysLevel = sysLevel;
    }

    public String getSysUseObject() {
        return sysUseObject;
    }

    public void setSysUseObject(String sysUseObject) {
        this.sysUseObject = sysUseObject;
    }

    public String getNetEnvironment() {
        return netEnvironment;
    }

    public void setNetEnvironment(String netEnvironment) {
        this.netEnvironment = netEnvironment;
    }

    public String getSysUrl() {
        return sysUrl;
    }

    public void setSysUrl(String sysUrl) {
        this.sysUrl = sysUrl;
    }

    public String getSysDescribe() {
        return sysDescribe;
    }

    public void setSysDescribe(String sysDescribe) {
        this.sysDescribe = sysDescribe;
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

    public String getSysServerIp() {
        return sysServerIp;
    }

    public void setSysServerIp(String sysServerIp) {
        this.sysServerIp = sysServerIp;
    }

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    /**
     * Prints only the fields declared in this class, in declaration order. It does not call
     * super.toString, so inherited SwapReqInfoBO fields never appear. Strings are single-quoted,
     * so a null sysName shows as sysName='null', and phone numbers appear in full.
     */
    @Override
    public String toString() {
        return "RcSystemInsertRcSystemReqBO{" +
                "sysCode='" + sysCode + '\'' +
                ", sysName='" + sysName + '\'' +
                ", sysOrg='" + sysOrg + '\'' +
                ", sysLevel='" + sysLevel + '\'' +
                ", sysUseObject='" + sysUseObject + '\'' +
                ", netEnvironment='" + netEnvironment + '\'' +
                ", sysUrl='" + sysUrl + '\'' +
                ", sysDescribe='" + sysDescribe + '\'' +
                ", sysLeader='" + sysLeader + '\'' +
                ", sysLeaderPhone='" + sysLeaderPhone + '\'' +
                ", developCompany='" + developCompany + '\'' +
                ", developCompanyLeader='" + developCompanyLeader + '\'' +
                ", developCompanyLeaderPhone='" + developCompanyLeaderPhone + '\'' +
                ", isDevelop='" + isDevelop + '\'' +
                ", operMode='" + operMode + '\'' +
                ", sysServerIp='" + sysServerIp + '\'' +
                '}';
    }
}
