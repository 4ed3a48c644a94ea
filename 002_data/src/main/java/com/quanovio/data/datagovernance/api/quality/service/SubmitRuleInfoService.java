package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 规则信息提交接口
 */
public interface SubmitRuleInfoService {
    /**
    * 方法描述：
    * @param submitQualityRuleInfoReqBO 规则提交参数
    * @throws ZTBusinessException
    */
    void submitRuleInfo(SubmitQualityRuleInfoReqBO submitQualityRuleInfoReqBO) throws ZTBusinessException;
}
