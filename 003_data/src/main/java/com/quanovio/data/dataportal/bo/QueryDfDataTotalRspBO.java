/*
 * Reports a department count, an overall total and one row per department; nothing here keeps the
 * count and total consistent with the rows.
 */
package com.quanovio.data.dataportal.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询部门的数据量出参
 */
@Data
public class QueryDfDataTotalRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门数量 */
    private Integer deptNumber;
    /** 数据总量 */
    private Long dfTotal;
    /** 各部门的数据量 */
    private List<QueryDeptDataBO> queryDeptDataBOList;
}
