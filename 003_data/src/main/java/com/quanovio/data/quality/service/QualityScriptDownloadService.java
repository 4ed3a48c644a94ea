/*
 * Declares one Dubbo call that produces a script download response from a quality script request.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.quality.bo.QualityScriptDownloadReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group and version as the other quality services.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QualityScriptDownloadService {

    // With no throws clause, implementations can raise only unchecked exceptions; the response
    // type is shared with the clean-rule package.
    ScriptDownloadRspBO scriptDownload(QualityScriptDownloadReqBO reqBO);
}
