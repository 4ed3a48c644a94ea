package com.quanovio.stubs;

import org.springframework.kafka.test.EmbeddedKafkaBroker;

/**
 * Launcher of a real Kafka 3.1 broker (with its ZooKeeper) in this JVM, spring-kafka-test's EmbeddedKafkaBroker, on
 * 127.0.0.1:19092. Arguments: topics to create at start (one partition each); other topics are created on first use.
 */
public final class KafkaServer {

    private KafkaServer() {
    }

    public static void main(String[] args) throws Exception {
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, 1, args).kafkaPorts(19092)
                .brokerProperty("listeners", "PLAINTEXT://127.0.0.1:19092")
                .brokerProperty("group.initial.rebalance.delay.ms", "0");
        broker.afterPropertiesSet();
        System.out.println("Kafka is up on 127.0.0.1:19092");
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        Thread.currentThread().join();
    }
}
