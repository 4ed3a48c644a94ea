/*
 * Same shape as CollectionSubService but with Long ids. It takes an object id, a tenant code and
 * an Integer task code, and signals failure with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * @description: 清洗组件 订阅
 **/
public interface HandlerSubService {
    void subTaskPublis(List<Long> publishId, Long objId, String tenantCode, Integer excTaskCode) throws ZTBusinessException;
}
