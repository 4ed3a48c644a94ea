package com.quanovio.data.file.service;

import com.quanovio.data.file.bo.SwapInsertFileDetailReqBO;
import com.quanovio.data.file.bo.SwapInsertFileDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 业务流中二船申请和接口申请时的上架流程中，维表文件要处于待审核状态
 **/
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapInsertFileDetailBusiService {
    /**
     * 资源目录申请时发现字典表，需要调用二船工具将字典表上架到二船，上架之前提前将维表在老系统建好
     **/
    SwapInsertFileDetailRspBO insertFileDetailBusi(SwapInsertFileDetailReqBO swapInsertFileDetailReqBO) throws ZTBusinessException;

}
