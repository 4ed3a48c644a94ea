/*
 * Three operations take a PublishChangeTaskReqBO: createDsConf returns a PublishChangeTaskRspBO,
 * while publishChangeTaskNow and publishProChangeTaskNow return nothing, so only createDsConf
 * hands data back; all three declare ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.PublishChangeTaskReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.PublishChangeTaskRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.PublishChangeTaskService
 */
public interface PublishChangeTaskService {
    PublishChangeTaskRspBO createDsConf(PublishChangeTaskReqBO reqBO) throws ZTBusinessException;

    void publishChangeTaskNow(PublishChangeTaskReqBO reqBO) throws ZTBusinessException;

    void publishProChangeTaskNow(PublishChangeTaskReqBO reqBO) throws ZTBusinessException;
}
