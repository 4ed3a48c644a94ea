/*
 * Two queries take the same CascadTaskReqBO, so one request object can be passed to both:
 * queryCascadTaskInstance returns a CascadTaskListRspBO and queryCascadSubTaskRelation returns a
 * CascadSubTaskListRspBO; each declares ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.CascadSubTaskListRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.CascadTaskListRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.CascadTaskReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.CascadingTaskService
 */
public interface CascadingTaskService {
    CascadTaskListRspBO queryCascadTaskInstance(CascadTaskReqBO req) throws ZTBusinessException;

    CascadSubTaskListRspBO queryCascadSubTaskRelation(CascadTaskReqBO req) throws ZTBusinessException;
}
