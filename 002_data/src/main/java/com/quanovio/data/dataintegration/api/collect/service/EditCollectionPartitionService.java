package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.ModifyCollectionPartitionReqBO;

/**
 * @Description: 修改分区
 **/

public interface EditCollectionPartitionService {

    /**
     * 修改分区
     */
    void modifyPartition(ModifyCollectionPartitionReqBO modifyCollectionPartitionReqBO);
}
