/*
 * Returns one page of SearchStopWordsBO rows, with the paging fields inherited from RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 停用词分页结果
 */
@Data
public class SearchStopWordsRspBO extends RspPage<SearchStopWordsBO> {

    private static final long serialVersionUID = 1L;
}
