/*
 * Holds one dimension record tied to a qId: three Long identifiers plus names, comment, alias,
 * description and filter text, each exposed through a plain getter and setter with no checks. The
 * values are only stored and returned; nothing in the class relates one field to another or
 * derives one from another.
 */
package com.quanovio.data.indicator.api.bo;

public class QuotaAutoDimInfo {
    private Long qId;
    private Long dFId;
    private String dFName;
    private Long dId;
    private String dName;
    private String dFComment;
    private String alias;
    /**
     * Stored as free text; no format or escaping is applied here.
     */
    private String filterValue;

    /**
     * Set independently of alias; neither value is copied into or derived from the other.
     */
    private String aliasName; // 补充参数
    private String dDesc;

    public String getdDesc() {
        return dDesc;
    }

    public void setdDesc(String dDesc) {
        this.dDesc = dDesc;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }

    public Long getdFId() {
        return dFId;
    }

    public void setdFId(Long dFId) {
        this.dFId = dFId;
    }

    public String getdFName() {
        return dFName;
    }

    public void setdFName(String dFName) {
        this.dFName = dFName;
    }

    public Long getdId() {
        return dId;
    }

    public void setdId(Long dId) {
        this.dId = dId;
    }

    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getdFComment() {
        return dFComment;
    }

    public void setdFComment(String dFComment) {
        this.dFComment = dFComment;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * Prints eight of the ten fields: aliasName and dDesc are left out, so log output never shows
     * them.
     */
    @Override
    public String toString() {
        return "QuotaAutoDimInfo{" +
                "qId=" + qId +
                ", dFId=" + dFId +
                ", dFName='" + dFName + '\'' +
                ", dId=" + dId +
                ", dName='" + dName + '\'' +
                ", dFComment='" + dFComment + '\'' +
                ", alias='" + alias + '\'' +
                ", filterValue='" + filterValue + '\'' +
                '}';
    }
}
