/*
 * Lookup request naming a data source by unid or by databaseCode on top of the SwapReqInfoBO
 * fields; both start null, and nothing here requires either one or checks that they agree.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 查询数据源信息请求对象<br>
 */

public class SwapQryDatabaseInfoReqBO extends SwapReqInfoBO {

    /**
     * 主键
     */
    private Long unid;
    /**
     * 数据源编码
     */
    private String databaseCode;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }
}
