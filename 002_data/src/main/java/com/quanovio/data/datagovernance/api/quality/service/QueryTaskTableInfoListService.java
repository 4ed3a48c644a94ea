/*
 * One-method contract listing the data tables under a quality task, with request and response from
 * the governance API bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QueryTaskTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryTaskTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 质量任务下数据表信息查询服务
 */
public interface QueryTaskTableInfoListService {

    /**
     * Implementations may throw ZTBusinessException instead of returning a response.
     */
    QueryTaskTableInfoListRspBO queryTaskTableInfoList(QueryTaskTableInfoListReqBO reqBo) throws ZTBusinessException;
}
