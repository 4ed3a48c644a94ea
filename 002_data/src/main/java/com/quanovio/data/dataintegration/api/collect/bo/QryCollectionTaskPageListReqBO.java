/*
 * Request filters for a paged collection-task list: source and database table, status, department,
 * operator, an update-time window and task big and sub type. Lombok @Data generates the getters
 * and setters.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.Date;

/**
 * 功能描述：数据中台-数据集成查询采集任务列表的请求BO
 *
 */
@Data
public class QryCollectionTaskPageListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 6474553982989356615L;

    private String sourceTable;
    private String databaseTable;
    private String status;
    private String deptCode;
    private String updateTime;
    private String operName;
    /**
     * Both window bounds start as null, so a request that never sets them carries no update-time
     * range.
     */
    private Date updateStart = null;
    private Date updateEnd = null;
    private String taskBigType;
    private String taskSubType;
    //1前台搜索，2中台搜索
    private String operSource;
}
