/*
 * A single method takes String publish ids, an object id, a tenant code and an Integer task code,
 * and signals failure with ZTBusinessException.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * @description:数据集成 订阅
 **/
public interface CollectionSubService {

    void collectTaskPublis(List<String> publishId, Long objId, String tenantCode, Integer excTaskCode) throws ZTBusinessException;
}
