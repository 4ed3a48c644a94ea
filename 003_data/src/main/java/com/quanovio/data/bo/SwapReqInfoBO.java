/*
 * Common base for swap-area requests, carrying the caller and their department; the
 * department-lookup, dictionary, paging and table-cleaning requests extend it.
 */
package com.quanovio.data.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 交换区 请求公共信息：调用人及其部门
 */
@Data
public class SwapReqInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private Long userId;
    /** 用户姓名 */
    private String name;
    /** 登录名 */
    private String username;
    /** 部门ID */
    private Long orgId;
    /** 部门名称 */
    private String orgName;
}
