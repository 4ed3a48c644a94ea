package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.DeptCleanTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 部门清洗任务数TOP10
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface DeptCleanTop10Service {

    /**部门清洗任务数TOP10*/
    DeptCleanTop10RspBO deptCleanTop10() throws ZTBusinessException;

}
