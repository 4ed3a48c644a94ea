/*
 * Returns one page of SearchCommonBO main words together with their rewrites.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 改写词分页结果
 */
@Data
public class SearchCommonRsp extends RspPage<SearchCommonBO> {

    private static final long serialVersionUID = 1L;
}
