/*
 * Declares a Dubbo service in group dataswap whose single method takes a WriterECSBO, returns
 * nothing and declares no checked exception.
 */
package com.quanovio.data.dataX.service;

import com.quanovio.data.dataX.bo.WriterECSBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapWriterECSService {

    void WriterECS(WriterECSBO writerECSBO);

}
