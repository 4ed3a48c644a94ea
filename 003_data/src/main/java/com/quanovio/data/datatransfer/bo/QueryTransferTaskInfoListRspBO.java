/*
 * Paged response for the transfer task list, where RspPage supplies the paging fields and the
 * TransferTaskInfoListBO rows.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.datagovernance.api.datatransfer.bo.TransferTaskInfoListBO;
import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 类说明：查询传递列表任务返回
 */
@Data
public class QueryTransferTaskInfoListRspBO extends RspPage<TransferTaskInfoListBO> {
    private static final long serialVersionUID = -8690973435736146052L;
}
