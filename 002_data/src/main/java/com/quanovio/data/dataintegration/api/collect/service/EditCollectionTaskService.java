/*
 * Declares one operation that accepts an EditCollectionTaskReqBO, returns nothing, and may fail
 * with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.EditCollectionTaskReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface EditCollectionTaskService {

    void editCollectionTask(EditCollectionTaskReqBO editCollectionTaskReqBO) throws ZTBusinessException;

}
