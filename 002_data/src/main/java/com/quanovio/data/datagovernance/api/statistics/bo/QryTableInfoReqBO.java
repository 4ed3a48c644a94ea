/*
 * Adds department name, table name, table description and statTime filters to the request fields
 * inherited from SwapReqPageBO.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 描述：获取表信息详细信息请求BO
 */
@Data
public class QryTableInfoReqBO  extends SwapReqPageBO {
    private String deptName;
    private String tableName;
    private String tableDesc;
    private String statTime;
}
