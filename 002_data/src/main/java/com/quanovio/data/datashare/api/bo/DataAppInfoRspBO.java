/*
 * Returns a page of DataAppInfo entries through the inherited RspPage structure, together with an
 * organisation id and a separate DataAppInfo list under orgList.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;
import java.util.List;

public class DataAppInfoRspBO extends RspPage<DataAppInfo> implements Serializable {

    private static final long serialVersionUID = -1597822400434070784L;

    private Long orgId;
    private List<DataAppInfo> orgList;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<DataAppInfo> getOrgList() {
        return orgList;
    }

    /**
     * Only assigns this field; the page rows held by RspPage are untouched.
     */
    public void setOrgList(List<DataAppInfo> orgList) {
        this.orgList = orgList;
    }
}
