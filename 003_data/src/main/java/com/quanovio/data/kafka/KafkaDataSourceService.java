/*
 * Declares one Dubbo-exposed operation taking a KafkaDataSourceReqBO; it returns nothing, so
 * callers learn of failure only through a thrown ZTBusinessException.
 */
package com.quanovio.data.kafka;

import com.quanovio.data.kafka.bo.KafkaDataSourceReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface KafkaDataSourceService {
    /**
     * 创建kafka数据源
     * @param param
     * @throws ZTBusinessException
     */
    void kafkaDataSource(KafkaDataSourceReqBO param)throws ZTBusinessException;
}
