/*
 * Declares a Dubbo-invoked contract for paged queries of transfer tasks, the same kind of task
 * whose schedule ConfigTransferTaskInfoService sets. Results return in a
 * QueryTransferTaskInfoListRspBO.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换任务-分页查询
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryTransferTaskInfoListService {

    QueryTransferTaskInfoListRspBO queryTransferTaskInfoList(QueryTransferTaskInfoListReqBO reqBO) throws ZTBusinessException;
}
