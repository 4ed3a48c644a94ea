/*
 * Paged response whose rows are AppInfoBO entries; it declares nothing beyond its
 * serialVersionUID.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class QueryAppInfoListRspBO extends RspPage<AppInfoBO> {
    private static final long serialVersionUID = -2387618045992623900L;
}
