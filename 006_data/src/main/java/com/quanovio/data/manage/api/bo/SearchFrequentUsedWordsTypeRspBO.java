/*
 * Returns one page of SearchFrequentUsedWordsTypeBO categories, with the paging fields inherited
 * from RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 频用词类目分页结果
 */
@Data
public class SearchFrequentUsedWordsTypeRspBO extends RspPage<SearchFrequentUsedWordsTypeBO> {

    private static final long serialVersionUID = 1L;
}
