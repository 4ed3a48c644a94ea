package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.ModifyCollectionPartitionReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.ModifyCollectionPartitionRspBO;

/**
 * @Description: 查询分区
 **/

public interface QryCollectionPartitionService {

    /**
     * 查询分区
     */
    ModifyCollectionPartitionRspBO qryCollectionPartition(ModifyCollectionPartitionReqBO modifyCollectionPartitionReqBO);
}
