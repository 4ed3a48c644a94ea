package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.SwapDataXReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * DataX JSON 生成 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateDataXJsonFileService {

    /**
     *  生成DataX脚本
     */
    String generateDataXScript(SwapDataXReqBO param);

}
