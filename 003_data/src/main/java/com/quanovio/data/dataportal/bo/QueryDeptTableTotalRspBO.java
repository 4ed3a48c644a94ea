/*
 * Carries a table count, a summed data volume and the per-table rows; the class does not check
 * that the count or the sum match the list.
 */
package com.quanovio.data.dataportal.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询部门的表数量和表总数据量出参
 */
@Data
public class QueryDeptTableTotalRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 表数量 */
    private Integer tableNumber;
    /** 表数据总量 */
    private Long dfDataTotal;
    /** 各表的数据量 */
    private List<QueryDeptTableDataBO> queryDeptTableDataBOList;
}
