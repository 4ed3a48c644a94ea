/*
 * Paged response whose rows are ChangeRuleTableBO, with the paging fields inherited from RspPage.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 类说明： 传递规则-查询传递规则列表返回
 */
@Data
public class QryTransferListRspBO extends RspPage<ChangeRuleTableBO> {
    
    private static final long serialVersionUID = 5891102896333065039L;
    
}
