/*
 * Page response that adds targetDatabaseCode, a database code, to the fields inherited from
 * RspPage; it is null until set.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class DimensionManageRspBO extends RspPage {

    /**
     * 数据库编码
     */
    private String targetDatabaseCode;

    public String getTargetDatabaseCode() {
        return targetDatabaseCode;
    }

    public void setTargetDatabaseCode(String targetDatabaseCode) {
        this.targetDatabaseCode = targetDatabaseCode;
    }
}
