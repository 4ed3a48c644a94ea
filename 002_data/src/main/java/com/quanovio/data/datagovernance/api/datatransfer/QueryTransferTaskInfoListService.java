/*
 * Declares queryTransferTaskInfoList, mapping a QueryTransferTaskInfoListReqBO to a
 * QueryTransferTaskInfoListRspBO; as with any interface method, the explicit public modifier
 * changes nothing, and ZTBusinessException is declared for failures.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryTransferTaskInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QueryTransferTaskInfoListService
 * @description 查询清洗任务信息列表
 */
public interface QueryTransferTaskInfoListService {
    public QueryTransferTaskInfoListRspBO queryTransferTaskInfoList(QueryTransferTaskInfoListReqBO req) throws ZTBusinessException;
}
