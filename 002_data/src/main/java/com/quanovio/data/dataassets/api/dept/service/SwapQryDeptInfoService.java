/*
 * Contract for fetching the department list with no input, answering a SwapQryDeptInfoRspBO or
 * failing with ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.dept.service;

import com.quanovio.data.dataassets.api.dept.bo.SwapQryDeptInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapQryDeptInfoService {
    SwapQryDeptInfoRspBO qryDeptInfoList() throws ZTBusinessException;
}
