/*
 * A single method takes a list of Long ids, an object id and a tenant code, and signals failure
 * with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

public interface CleanSubService {
    void clearnTaskPublis(List<Long> publishId, Long objId, String tenantCode) throws ZTBusinessException;
}
