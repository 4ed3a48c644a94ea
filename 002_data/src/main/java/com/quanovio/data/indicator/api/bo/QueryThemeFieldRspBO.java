/*
 * Response extending RspBaseBO with one treeData list of ThemeFieldTempBO, exposed through plain
 * accessors.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.util.List;

/**
 * @Title: 主题查询出参
 */

public class QueryThemeFieldRspBO extends RspBaseBO {

    private List<ThemeFieldTempBO> treeData;

    public List<ThemeFieldTempBO> getTreeData() {
        return treeData;
    }

    public void setTreeData(List<ThemeFieldTempBO> treeData) {
        this.treeData = treeData;
    }

    /**
     * Prints treeData only; nothing from RspBaseBO appears because super.toString is never called.
     */
    @Override
    public String toString() {
        return "QueryThemeFieldRspBO{" +
                "treeData=" + treeData +
                '}';
    }
}
