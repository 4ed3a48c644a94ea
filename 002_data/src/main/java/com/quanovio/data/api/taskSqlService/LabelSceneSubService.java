/*
 * Two publish methods, one for labels and one for scenes, take the same arguments: ids, a project
 * code, the updater name and an input table name. Both declare ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * @description: 标签场景 任务发布
 **/
public interface LabelSceneSubService {

    void labelTaskPublish(List<Long> publishIds, Long projectCode, String updateBy, String inputTableName) throws ZTBusinessException;

    void sceneTaskPublish(List<Long> publishIds, Long projectCode, String updateBy, String inputTableName) throws ZTBusinessException;
}
