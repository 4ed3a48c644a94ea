/*
 * Generic page result that extends RspPage with a list of TableHeadInfo column headers for the
 * page.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import java.util.List;
import lombok.Data;

/**
 * 带表头的分页结果
 */
@Data
public class CommonPageRspBO<T> extends RspPage<T> {

    private static final long serialVersionUID = 1L;

    /** 表头 */
    private List<TableHeadInfo> title;
}
