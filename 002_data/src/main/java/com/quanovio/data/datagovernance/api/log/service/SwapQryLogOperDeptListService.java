package com.quanovio.data.datagovernance.api.log.service;

import com.quanovio.data.datagovernance.api.log.bo.SwapQryLogOperDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 日志管理接口
 *
 */
public interface SwapQryLogOperDeptListService {
    

    /**
     * 查询操作日志的部门信息列表
     */
    public SwapQryLogOperDeptListRspBO qryLogOperDeptList() throws ZTBusinessException;

}
