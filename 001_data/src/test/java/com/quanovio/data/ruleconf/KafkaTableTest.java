/*
 * Registers a table through KafkaDataSourceService from a message on an embedded Kafka broker and
 * checks the rows the service writes. The test starts the broker and sends one complete message to
 * topic tables and one without column data to topic bad. It then points the service at each topic
 * in turn and reads back clean_table_info, clean_state_info and column_info. The broker is
 * destroyed in a finally block whether the assertions pass or not.
 */
package com.quanovio.data.ruleconf;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.kafka.KafkaDataSourceService;
import com.quanovio.data.kafka.bo.KafkaDataSourceReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import java.util.Map;
import java.util.Properties;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.test.EmbeddedKafkaBroker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Kafka table registration: a table and its columns registered from a change message read from a real broker. */
class KafkaTableTest extends GovernanceTest {

    @Autowired JdbcTemplate jdbc;
    @Autowired KafkaDataSourceService kafka;

    @Test
    void tableIsRegisteredFromAMessage() throws Exception {
        // Base-36 nanoTime makes the table name new on every run, so rows left in the shared
        // database by earlier runs do not match the lookup.
        String run = Long.toString(System.nanoTime(), 36);
        // One broker and one partition per topic; a zero initial rebalance delay lets a consumer
        // group form without the broker's usual wait.
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, 1, "tables", "bad")
                .brokerProperty("group.initial.rebalance.delay.ms", "0");
        // Starts the broker, which has to happen before its address is read.
        broker.afterPropertiesSet();
        try {
            Properties props = new Properties();
            props.put("bootstrap.servers", broker.getBrokersAsString());
            try (KafkaProducer<String, String> producer = new KafkaProducer<>(props, new StringSerializer(), new StringSerializer())) {
                // get() blocks until the broker acknowledges, so both messages are stored before
                // the service reads. Column types come in mysqlType and column descriptions in the
                // first data entry.
                producer.send(new ProducerRecord<>("tables", "{\"table\":\"t_kf_" + run + "\",\"mysqlType\":{\"id\":\"int(11)\","
                        + "\"name\":\"varchar(32)\"},\"data\":[{\"id\":\"编号\",\"name\":\"名称\"}]}")).get();
                producer.send(new ProducerRecord<>("bad", "{\"table\":\"t_kf_bad\"}")).get();
            }
            KafkaDataSourceReqBO req = new KafkaDataSourceReqBO();
            req.setKafkaAddress(broker.getBrokersAsString());
            req.setKafkaTopic("tables");
            kafka.kafkaDataSource(req);
            // The join on table_code also proves that the state row was written for the same
            // table.
            Map<String, Object> table = jdbc.queryForMap("SELECT t.table_code, t.swap_mode, t.table_status, s.table_status AS state "
                    + "FROM clean_table_info t JOIN clean_state_info s ON s.table_code = t.table_code WHERE t.table_name = ?",
                    "t_kf_" + run);
            assertEquals("all/1/1", table.get("swap_mode") + "/" + table.get("table_status") + "/" + table.get("state"));
            // Ordered by column name so the list compares as fixed text; each entry pairs the
            // mysqlType type with the data description.
            assertEquals("[id:int(11):编号, name:varchar(32):名称]", jdbc.queryForList("SELECT CONCAT(column_name, ':', "
                    + "column_type, ':', column_desc) FROM column_info WHERE table_code = ? ORDER BY column_name", String.class,
                    table.get("table_code")).toString());

            req.setKafkaTopic("bad");
            // A message without mysqlType or data is refused with this business message.
            assertEquals("数据插入失败，重复插入或数据格式错误",
                    assertThrows(ZTBusinessException.class, () -> kafka.kafkaDataSource(req)).getMessage());
        } finally {
            broker.destroy();
        }
    }
}
