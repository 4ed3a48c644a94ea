/*
 * Paged filter for standards by code, name, type and status; the update-time range stays one
 * tilde-joined String.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 分页查询标准
 */
@Data
public class QueryparaCodeInfoListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;

    private String paraType;    // 标准编码
    private String paraTypeName;    // 标准名称
    private String standardType;    // 标准类型
    private String status;    // 状态
    private String updateTime;    // 更新时间 yyyy-MM-dd~yyyy-MM-dd
}
