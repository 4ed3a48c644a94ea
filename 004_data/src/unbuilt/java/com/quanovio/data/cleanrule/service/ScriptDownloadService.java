/*
 * Defines one operation that takes a ScriptDownloadReqBO and returns a ScriptDownloadRspBO,
 * annotated for group datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface ScriptDownloadService {
    // Has no throws clause, unlike its sibling interfaces, so implementations cannot throw checked
    // exceptions from it.
    ScriptDownloadRspBO scriptDownload(ScriptDownloadReqBO reqBO);
}
