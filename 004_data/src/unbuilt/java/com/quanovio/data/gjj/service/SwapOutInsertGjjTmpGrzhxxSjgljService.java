/*
 * HSF service contract, version 1.0.0 in group datagovernance, with a single insert operation.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrzhxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 公积金个人账户信息清洗后数据落地服务
 *
 * 公积金个人账户信息	SwapOutInsertGjjTmpGrzhxxSjgljService.insertGjjTmpGrzhxxSjglj
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapOutInsertGjjTmpGrzhxxSjgljService {

    // Takes the request BO and reports the outcome through the response BO; like its sibling
    // insert services, it declares no checked exception.
    SwapOutInsertGjjTmpGrzhxxSjgljRspBO insertGjjTmpGrzhxxSjglj(SwapOutInsertGjjTmpGrzhxxSjgljReqBO swapOutInsertGjjTmpGrzhxxSjgljReqBO);
}
