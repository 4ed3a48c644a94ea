/*
 * Paged response for task run records, typed with WorkFlowStateInfo entries and adding no fields.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * 功能描述：查询任务运行记录列表的响应BO类
 *
 */
public class QryQueryTaskRecordPageListRspBO extends RspPage<WorkFlowStateInfo> {
    private static final long serialVersionUID = -8192363406588712511L;
}
