/*
 * Declares the contract for inserting test records: callers pass a request holding a list of
 * TestFzxBO rows and get nothing back, so failures surface only as ZTBusinessException.
 */
package com.quanovio.data.test;

import com.quanovio.data.test.bo.SwapInsertTestFzxReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapInsertTestFzxService {

    /**
    * @Description: 新增测试信息
    */
    void insertTestFzx(SwapInsertTestFzxReqBO swapInsertTestFzxReqBO) throws ZTBusinessException;

}
