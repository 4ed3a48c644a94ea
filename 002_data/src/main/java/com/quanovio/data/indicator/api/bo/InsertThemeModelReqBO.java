/*
 * Holds the input for creating a theme model: relation table, name, description, theme and model
 * ids, and column info. These are set and read through plain accessors that do no checks, on top
 * of the request fields inherited from ReqInfo.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

/**
 * 主题模型创建接口入参实体
 */
public class InsertThemeModelReqBO extends ReqInfo {
    private String mRelTable;
    private String mName;
    private Long themeId;
    private String mDesc;
    private Long mId;
    /**
     * Despite its name this is a single String, not a list, and no parsing of it happens in this
     * class.
     */
    private String tableColumnInfoBOList;

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getmRelTable() {
        return mRelTable;
    }

    public void setmRelTable(String mRelTable) {
        this.mRelTable = mRelTable;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getmDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getTableColumnInfoBOList() {
        return tableColumnInfoBOList;
    }

    public void setTableColumnInfoBOList(String tableColumnInfoBOList) {
        this.tableColumnInfoBOList = tableColumnInfoBOList;
    }

    /**
     * Prints every field except mId, so two requests that differ only in mId give the same text.
     */
    @Override
    public String toString() {
        return "InsertThemeModelReqBO{" +
                "mRelTable='" + mRelTable + '\'' +
                ", mName='" + mName + '\'' +
                ", themeId=" + themeId +
                ", mDesc='" + mDesc + '\'' +
                ", tableColumnInfoBOList=" + tableColumnInfoBOList +
                '}';
    }
}
