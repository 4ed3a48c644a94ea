/*
 * A single method takes ids, an object id, the updater name and an input table name, and signals
 * failure with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

public interface MarketSubService {

    void marketTaskPublish(List<Long> publishId, Long objId, String updateBy, String inputTableName) throws ZTBusinessException;
}
