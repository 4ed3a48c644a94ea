/*
 * Returns one page of SeOptimizeRecordBO rows, with the paging fields inherited from RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 搜索优化记录分页结果
 */
@Data
public class SeOptimizeRecordRspBO extends RspPage<SeOptimizeRecordBO> {

    private static final long serialVersionUID = 1L;
}
