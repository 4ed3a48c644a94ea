/*
 * Contract for checking a quality-check task name, taking a CheckQualityTaskNameReqBO and
 * answering with a CheckQualityTaskNameRspBO or a ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.task.bo.CheckQualityTaskNameReqBO;
import com.quanovio.data.task.bo.CheckQualityTaskNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:质量检查名称校验
 */
public interface CheckDispatchTaskNameService {

    CheckQualityTaskNameRspBO checkTaskName(CheckQualityTaskNameReqBO checkQualityTaskNameReqBO) throws ZTBusinessException;
}
