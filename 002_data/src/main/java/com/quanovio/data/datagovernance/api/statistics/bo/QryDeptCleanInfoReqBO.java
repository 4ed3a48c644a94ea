/*
 * Request filter by department name and a statistics time, both passed as Strings, over the
 * inherited SwapReqPageBO fields.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

@Data
public class QryDeptCleanInfoReqBO extends SwapReqPageBO {

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 统计时间
     */
    private String statTime;

}
