/*
 * Service contract that accepts a SwapInsertDeptInfoReqBO and returns nothing, so callers learn of
 * failure only through ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.dept.service;

import com.quanovio.data.dept.bo.SwapInsertDeptInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 部门信息同步插入
 */

public interface SwapInsertDeptInfoBusiService {

    public void insertDeptInfoBusi(SwapInsertDeptInfoReqBO swapInsertDeptInfoReqBO) throws ZTBusinessException;
}
