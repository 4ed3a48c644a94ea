/*
 * Void service contract taking a KafkaDataSourceReqBO; failures are reported only by throwing
 * ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.kafka;

import com.quanovio.data.kafka.bo.KafkaDataSourceReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface KafkaDataSourceService {

    public void kafkaDataSource(KafkaDataSourceReqBO kafkaDataSourceReqBO) throws ZTBusinessException;

}
