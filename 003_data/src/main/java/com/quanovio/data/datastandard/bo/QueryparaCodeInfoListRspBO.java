/*
 * A page of StandardCodeAllBO rows, with all of its structure inherited from RspPage.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.plugin.base.bo.RspPage;

import lombok.Data;

/**
 * 分页查询标准
 */
@Data
public class QueryparaCodeInfoListRspBO extends RspPage<StandardCodeAllBO> {

    private static final long serialVersionUID = 1L;
}
