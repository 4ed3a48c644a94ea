/*
 * Pages DataApiSubAuditBo audit entries through RspPage, adding only a serial version id.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * @description API审核信息列表返回Bo
 */
public class QryDataApiSubAuditRspBo extends RspPage<DataApiSubAuditBo> {
    private static final long serialVersionUID = 1698731166930329493L;

}
