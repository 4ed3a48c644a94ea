/*
 * Response holder for one theme model: its field list, model name, theme name and id, backing
 * table name and description, read and written through hand-written accessors.
 */
package com.quanovio.data.indicator.api.bo;

import java.util.List;

public class QAModelFieldListRspBO {
    private List<QAModelField> themeModelFieldList;//主题模型字段列表
    private String mName;//主题模型名称
    private String themeName;//主题名称

    private String themeId;//主题id

    private String mRelTable;//模型对应表名称
    private String mDesc;


    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes show up in this
     * object.
     */
    public List<QAModelField> getThemeModelFieldList() {
        return themeModelFieldList;
    }

    public void setThemeModelFieldList(List<QAModelField> themeModelFieldList) {
        this.themeModelFieldList = themeModelFieldList;
    }

    /**
     * Accessor names keep the field's lowercase m prefix, as in getmName and setmName.
     */
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getmRelTable() {
        return mRelTable;
    }

    public void setmRelTable(String mRelTable) {
        this.mRelTable = mRelTable;
    }

    public String getmDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
