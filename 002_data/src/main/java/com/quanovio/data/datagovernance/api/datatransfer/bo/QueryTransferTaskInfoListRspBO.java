/*
 * Response page of TransferTaskInfoListBO rows; its only declared member is serialVersionUID, so
 * every other field comes from RspPage.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

@Data
public class QueryTransferTaskInfoListRspBO extends RspPage<TransferTaskInfoListBO> {

    private static final long serialVersionUID = -8690973435736146052L;
}
