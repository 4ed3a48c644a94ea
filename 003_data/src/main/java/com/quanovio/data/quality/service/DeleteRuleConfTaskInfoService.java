package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.DeleteRuleConfTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 删除质检计划 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface DeleteRuleConfTaskInfoService {

    /**
     * 删除质检计划
     *
     * @param deleteRuleConfTaskInfoReqBO (必填) com.quanovio.data.quality.bo.DeleteRuleConfTaskInfoReqBO
     * @throws ZTBusinessException 删除质检计划
     */
    void deleteTaskInfo (DeleteRuleConfTaskInfoReqBO deleteRuleConfTaskInfoReqBO) throws ZTBusinessException;
}
