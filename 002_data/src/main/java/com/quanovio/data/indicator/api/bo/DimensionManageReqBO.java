/*
 * Request for managing dimensions, carrying a dimension id, name, type, related table name,
 * description, and source info and name, on top of fields inherited from SwapReqPageBO.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

public class DimensionManageReqBO extends SwapReqPageBO {

    private Long dId; // 维度id
    private String dName; //维度名称
    /**
     * Per the field comment, 1 marks coded data linked to a code table and 2 a time, period,
     * category or type dimension; other values are not checked here.
     */
    private Integer dType; // 维度类型(1、code数据且与code表关联 2、时间/周期/分类/类型维度)
    private String relTableName; // 关联表名
    private String dDesc; // 描述
    private String sInfo; // 来源信息
    private String sName; // 来源名称

    /**
     * Accessors keep a lowercase letter after get or set, such as getdName, so bean tools see the
     * property names spelled exactly as the fields are.
     */
    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public Integer getdType() {
        return dType;
    }

    public void setdType(Integer dType) {
        this.dType = dType;
    }

    public String getRelTableName() {
        return relTableName;
    }

    public void setRelTableName(String relTableName) {
        this.relTableName = relTableName;
    }

    public String getdDesc() {
        return dDesc;
    }

    public void setdDesc(String dDesc) {
        this.dDesc = dDesc;
    }

    public String getsInfo() {
        return sInfo;
    }

    public void setsInfo(String sInfo) {
        this.sInfo = sInfo;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public Long getdId() {
        return dId;
    }

    public void setdId(Long dId) {
        this.dId = dId;
    }

    @Override
    public String toString() {
        return "DimensionManageReqBO{" +
                "dName='" + dName + '\'' +
                ", dType=" + dType +
                ", relTableName='" + relTableName + '\'' +
                ", dDesc='" + dDesc + '\'' +
                ", sInfo='" + sInfo + '\'' +
                ", sName='" + sName + '\'' +
                '}';
    }
}
