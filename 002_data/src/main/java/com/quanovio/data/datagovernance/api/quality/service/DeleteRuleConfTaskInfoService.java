/*
 * Contract for removing every task tied to a rule within rule configuration; it returns nothing
 * and signals failure through ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.DeleteRuleConfTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: 删除规则配置中所有与该规则相关的task
 */
public interface DeleteRuleConfTaskInfoService {

    void deleteTaskInfo(DeleteRuleConfTaskInfoReqBO deleteRuleConfTaskInfoReqBO) throws ZTBusinessException;
}
