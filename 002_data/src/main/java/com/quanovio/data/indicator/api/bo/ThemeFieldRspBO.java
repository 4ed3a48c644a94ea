/*
 * Carries one theme node of a response: its code, name, layer, several integer counts, update
 * time, parent link and remarks, on top of the paging fields inherited from RspPage. Callers fill
 * it either through the no-argument constructor and setters or through the generated all-fields
 * constructor. A further node can be nested in childrens, so a chain of nodes can be returned as
 * one object.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * Equality and hash code cover only the fields declared here, so two objects that differ only in
 * inherited page fields compare equal. The comparison also descends into childrens.
 */
@EqualsAndHashCode(callSuper=false)
@ToString
@AllArgsConstructor
public class ThemeFieldRspBO extends RspPage<ThemeFieldRspBO> {
    private Long themeId;

    private String themeCode;

    private String themeName;

    private Integer themeLayer;

    private Integer indexNumber;

    private Integer indexNumber1;

    private Integer indexNumber2;

    private Integer indexNumber3;

    private Integer modelNumber;

    private Date updateTime;

    private Long pId;

    private String themeDesc;

    private String remark;

    /**
     * Holds a single nested node rather than a collection, and the generated toString, equals and
     * hashCode walk down this chain.
     */
    private ThemeFieldRspBO childrens;

    public ThemeFieldRspBO() {
    }

    public Long getThemeId() {
        return themeId;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public String getThemeName() {
        return themeName;
    }

    public Integer getThemeLayer() {
        return themeLayer;
    }

    public Integer getIndexNumber() {
        return indexNumber;
    }

    public Integer getIndexNumber1() {
        return indexNumber1;
    }

    public Integer getIndexNumber2() {
        return indexNumber2;
    }

    public Integer getIndexNumber3() {
        return indexNumber3;
    }

    public Integer getModelNumber() {
        return modelNumber;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getPId() {
        return pId;
    }

    public String getThemeDesc() {
        return themeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public ThemeFieldRspBO getChildrens() {
        return childrens;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeLayer(Integer themeLayer) {
        this.themeLayer = themeLayer;
    }

    public void setIndexNumber(Integer indexNumber) {
        this.indexNumber = indexNumber;
    }

    public void setIndexNumber1(Integer indexNumber1) {
        this.indexNumber1 = indexNumber1;
    }

    public void setIndexNumber2(Integer indexNumber2) {
        this.indexNumber2 = indexNumber2;
    }

    public void setIndexNumber3(Integer indexNumber3) {
        this.indexNumber3 = indexNumber3;
    }

    public void setModelNumber(Integer modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPId(Long pId) {
        this.pId = pId;
    }

    public void setThemeDesc(String themeDesc) {
        this.themeDesc = themeDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChildrens(ThemeFieldRspBO childrens) {
        this.childrens = childrens;
    }
}
