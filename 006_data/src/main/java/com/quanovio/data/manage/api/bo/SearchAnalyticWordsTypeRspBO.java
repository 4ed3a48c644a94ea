/*
 * Returns one page of SearchAnalyticWordsTypeBO categories, with the paging fields taken from
 * RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 解析词类目分页结果
 */
@Data
public class SearchAnalyticWordsTypeRspBO extends RspPage<SearchAnalyticWordsTypeBO> {

    private static final long serialVersionUID = 1L;
}
