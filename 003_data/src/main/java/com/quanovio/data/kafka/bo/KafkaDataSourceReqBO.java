/*
 * Request to create a Kafka data source from a broker address and the topic to subscribe to.
 */
package com.quanovio.data.kafka.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 创建kafka数据源入参
 */
@Data
public class KafkaDataSourceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** kafka地址 */
    private String kafkaAddress;
    /** 订阅的topic */
    private String kafkaTopic;
}
