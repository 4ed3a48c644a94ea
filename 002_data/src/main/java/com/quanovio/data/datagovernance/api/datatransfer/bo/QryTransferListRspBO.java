/*
 * Paged list response whose rows are ChangeRuleTableBO items, with paging fields inherited from
 * RspPage.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

@Data
public class QryTransferListRspBO extends RspPage<ChangeRuleTableBO> {
    private static final long serialVersionUID = 5891102896333065039L;
}
