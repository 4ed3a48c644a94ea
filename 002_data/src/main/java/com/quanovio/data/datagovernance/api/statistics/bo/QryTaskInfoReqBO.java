/*
 * Adds etlTimeStart and etlTimeEnd strings to the request fields inherited from SwapReqPageBO.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 描述：获取任务信息详细信息请求BO
 */
@Data
public class QryTaskInfoReqBO extends SwapReqPageBO {
    private String etlTimeStart;
    private String etlTimeEnd;
}
