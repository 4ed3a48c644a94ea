/*
 * Types the inherited RspPage response with TaskInfoBO rows, declaring no fields of its own.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 描述：获取任务信息详细信息响应BO
 */
@Data
public class QryTaskInfoRspBO extends RspPage<TaskInfoBO> {
    private static final long serialVersionUID = 8614045439848517741L;
}
