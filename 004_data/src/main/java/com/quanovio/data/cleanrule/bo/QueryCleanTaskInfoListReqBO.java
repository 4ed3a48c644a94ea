/*
 * Paged request for listing clean tasks, filtering by department name and code, table name and
 * description, and clean status, on top of the inherited paging fields.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

@Data
public class QueryCleanTaskInfoListReqBO extends SwapReqPageBO {
    private String deptName;
    private String deptCode;
    private String tableName;
    private String tableDesc;
    private String cleanStatus;
}
