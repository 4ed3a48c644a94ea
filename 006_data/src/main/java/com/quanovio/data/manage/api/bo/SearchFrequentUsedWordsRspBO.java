/*
 * Returns one page of SearchFrequentUsedWordsBO rows, with the paging fields inherited from
 * RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 频用词分页结果
 */
@Data
public class SearchFrequentUsedWordsRspBO extends RspPage<SearchFrequentUsedWordsBO> {

    private static final long serialVersionUID = 1L;
}
