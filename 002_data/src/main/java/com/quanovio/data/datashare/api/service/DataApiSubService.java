/*
 * Declares the operations around subscriptions to data interfaces: querying subscription requests
 * and subscriptions, auditing a request and cancelling a subscription. The two queries return the
 * same QryDataApiSubAuditRspBo type but take different request objects. Every method reports
 * failure through ZTBusinessException.
 */
package com.quanovio.data.datashare.api.service;

import com.quanovio.data.datashare.api.bo.DataApiSubAuditReqBO;
import com.quanovio.data.datashare.api.bo.DataApiSubAuditingReqBo;
import com.quanovio.data.datashare.api.bo.DataApiSubRecordReqBO;
import com.quanovio.data.datashare.api.bo.QryDataApiSubAuditRspBo;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface DataApiSubService {
        /**
         * apiId获取接口服务申请记录列表
         */
        QryDataApiSubAuditRspBo queryApiSubAuditingList(DataApiSubAuditReqBO reqBo) throws ZTBusinessException;

        /**
         * 接口服务申请审核
         */
        void apiSubAudit(DataApiSubAuditingReqBo reqBO) throws ZTBusinessException;

        /**
         *list接口服务
         */
        QryDataApiSubAuditRspBo queryApiSubscribeList(DataApiSubRecordReqBO reqBO) throws ZTBusinessException;

        /**
         * 取消订阅
         */
        void unsubscribeApi(DataApiSubRecordReqBO reqBO) throws ZTBusinessException;
}
