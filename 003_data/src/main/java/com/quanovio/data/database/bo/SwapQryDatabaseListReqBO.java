/*
 * Adds no fields; the paging and request data come entirely from SwapReqPageBO.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 交换平台-分页查询库表信息入参
 */
@Data
public class SwapQryDatabaseListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;
}
