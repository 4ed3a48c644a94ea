/*
 * Returns one page of SearchSynonymWordsBO rules, with the paging fields inherited from RspPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 同义词分页结果
 */
@Data
public class SearchSynonymWordsRsp extends RspPage<SearchSynonymWordsBO> {

    private static final long serialVersionUID = 1L;
}
