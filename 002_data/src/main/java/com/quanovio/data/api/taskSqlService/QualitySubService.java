/*
 * A single method takes subscription ids, an object id and an updater name, and signals failure
 * with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

public interface QualitySubService {
    void qualityTaskPublis(List<Long> subIds, Long objId, String updateName) throws ZTBusinessException;
}
