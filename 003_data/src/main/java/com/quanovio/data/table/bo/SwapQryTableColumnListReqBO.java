/*
 * Paged column filter holding the update range twice, as one '~'-joined string and as two Date
 * bounds; the class keeps no link between them.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.util.Date;

import lombok.Data;

/**
 * 表字段分页列表入参
 */
@Data
public class SwapQryTableColumnListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;
    /** 更新时间范围 "开始~结束" */
    private String updateTime;
    /** 更新开始时间 */
    private Date updateStart;
    /** 更新结束时间 */
    private Date updateEnd;
}
