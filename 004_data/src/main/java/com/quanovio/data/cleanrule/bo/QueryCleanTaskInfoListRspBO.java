/*
 * Paged response whose page items are CleanTaskInfoListBO entries, with paging handled by RspPage.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.RspPage;

import lombok.Data;

@Data
public class QueryCleanTaskInfoListRspBO extends RspPage<CleanTaskInfoListBO> {
	 private static final long serialVersionUID = -2387618045992623900L;
}
