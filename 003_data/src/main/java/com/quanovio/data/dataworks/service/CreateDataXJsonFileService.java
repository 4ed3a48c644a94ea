/*
 * Declares a Dubbo contract in group data-governance-service that builds a String from a
 * SwapDataXReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataX.bo.SwapDataXReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateDataXJsonFileService {
    // Its input type comes from the dataX package rather than the dataworks request types the
    // sibling contracts take.
    String generateDataXScript(SwapDataXReqBO reqBO);
}
