/*
 * A single method takes publish ids, a project code, the updater name and an input table name, and
 * signals failure with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * @description: 变更订阅
 **/
public interface ChangeSubService {
    void changeTaskPublish(List<Long> publishIds, Long projectCode, String updateBy, String inputTableName) throws ZTBusinessException;
}
