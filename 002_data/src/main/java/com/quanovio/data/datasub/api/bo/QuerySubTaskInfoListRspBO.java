/*
 * Paged response whose items are SubProcessInfoBO; it adds no fields to RspPage.
 */
package com.quanovio.data.datasub.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

@Data
public class QuerySubTaskInfoListRspBO extends RspPage<SubProcessInfoBO> {
    private static final long serialVersionUID = -2387618045992623900L;
}
