/*
 * Request fields for changing a collection task's schedule (cycle and crontab expression), its
 * timeout and remark, with Lombok-generated accessors over SwapReqInfoBO.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 修改采集任务
 */
@Data
public class EditCollectionTaskReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 5112451708572221215L;
    private Long unid;
    /** 采集周期：1=小时、2=天、3=周、4=月 */
    private String swapCycle;
    /** 采集频率周期 */
    private String crontabExpression;

    private String operation;
    /** 超时时间 */
    private Integer overTime;

    private String remark;
}
