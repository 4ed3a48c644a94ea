/*
 * Paged response for the collection-task list, typed with TableInfoBO entries and adding no
 * fields.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * 功能描述：数据中台-数据集成查询采集任务列表的响应BO
 *
 */
public class QryCollectionTaskPageListRspBO extends RspPage<TableInfoBO> {

    private static final long serialVersionUID = 1698731166930329493L;
}
