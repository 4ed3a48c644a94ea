package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QueryTemporaryTaskReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryTemporaryTaskRspBO;

/**
 * @description: 立即评分历史数据查询接口
 */
public interface QueryTemporaryTaskInfoService {
    /**
    * 方法描述：
    * @param queryTemporaryTaskReqBO 立即评分历史数据查询数据
    * @return com.quanovio.data.datagovernance.api.quality.bo.QueryTemporaryTaskRspBO
    */
    QueryTemporaryTaskRspBO queryTemporaryTaskInfoList(QueryTemporaryTaskReqBO queryTemporaryTaskReqBO);
}
