/*
 * Wraps a list of OdpsSqlBO objects, each holding one create-table statement, so the whole set of
 * statements can travel as one serializable value.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取odps建表语句
 *
 */
public class GetOdpsSqlListBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;

    List<OdpsSqlBO> odpsSqlList = null;

    public List<OdpsSqlBO> getOdpsSqlList() {
        return odpsSqlList;
    }

    public void setOdpsSqlList(List<OdpsSqlBO> odpsSqlList) {
        this.odpsSqlList = odpsSqlList;
    }
}
