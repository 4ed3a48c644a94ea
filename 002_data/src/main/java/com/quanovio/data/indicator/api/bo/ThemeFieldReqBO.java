/*
 * Holds a theme's fields for requests, extending SwapReqPageBO. An instance can be built empty and
 * filled through setters, or filled at once through the eight-argument constructor. Every field is
 * a wrapper type or a String, so null can mean a value was not supplied.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

public class ThemeFieldReqBO extends SwapReqPageBO implements Serializable {

    private Long themeId;

    private String themeName;

    private Integer themeLayer;

    private Long pId;

    private String themeCode;

    private String themeDesc;

    private String remark;
    
    private Long catalogue;


    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public Integer getThemeLayer() {
        return themeLayer;
    }

    public void setThemeLayer(Integer themeLayer) {
        this.themeLayer = themeLayer;
    }

    /**
     * The lowercase p in getpId and setpId lets bean introspection map the property back to the
     * field name pId.
     */
    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public String getThemeDesc() {
        return themeDesc;
    }

    public void setThemeDesc(String themeDesc) {
        this.themeDesc = themeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(Long catalogue) {
        this.catalogue = catalogue;
    }

    /**
     * Assigns the arguments to the fields in declaration order, so callers must pass themeId
     * first, pId fourth and catalogue last.
     */
    public ThemeFieldReqBO(Long themeId, String themeName, Integer themeLayer, Long pId, String themeCode, String themeDesc, String remark, Long catalogue) {
        this.themeId = themeId;
        this.themeName = themeName;
        this.themeLayer = themeLayer;
        this.pId = pId;
        this.themeCode = themeCode;
        this.themeDesc = themeDesc;
        this.remark = remark;
        this.catalogue = catalogue;
    }

    /**
     * Declaring the full constructor removes Java's implicit no-argument one, so this one is
     * written out to keep empty construction possible.
     */
    public ThemeFieldReqBO() {
    }
}
