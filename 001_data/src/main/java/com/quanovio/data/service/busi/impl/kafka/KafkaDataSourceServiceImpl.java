/*
 * Reads one change message from a Kafka topic and address given in the request, then records the
 * table it describes. The message value must be JSON with "table", a "mysqlType" object mapping
 * column names to types, and a "data" array. The first record that is fully stored produces one
 * table row, one clean-state row and one column row per "mysqlType" entry, all linked by a newly
 * generated table code. The consumer runs on a one-thread pool, and the caller waits at most 5
 * seconds for it. A timeout or any failure reaches the caller as one ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.kafka;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.kafka.KafkaDataSourceService;
import com.quanovio.data.kafka.bo.KafkaDataSourceReqBO;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.dubbo.config.annotation.Service;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = KafkaDataSourceService.class)
public class KafkaDataSourceServiceImpl implements KafkaDataSourceService{

    private static final Logger log = LoggerFactory.getLogger(KafkaDataSourceServiceImpl.class);

    /**
     * Stored as the database source of every table row this service creates.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;


    @Override
    public void kafkaDataSource(final KafkaDataSourceReqBO reqBO) throws ZTBusinessException{
        // 执行任务的线程池
        ExecutorService exec = Executors.newFixedThreadPool(1);
        Callable<String> call = new Callable<String>() {
            @Override
            public String call() throws Exception {
                Properties props = new Properties();
                props.put("bootstrap.servers", reqBO.getKafkaAddress());//Kafka地址由请求传入
                // The group id is fixed, so all calls share committed offsets. A group with no
                // committed offset starts at the earliest record, and auto-commit means later
                // calls continue after records already consumed rather than reading them again.
                props.put("group.id", "test");
                props.put("auto.offset.reset","earliest");
                props.put("enable.auto.commit", "true");
                props.put("session.timeout.ms", "6000");
                // Each poll returns at most one record, so the loop handles a single message
                // before it checks the stop flag again.
                props.put("max.poll.records", "1");
                props.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
                props.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
                final KafkaConsumer<String, String> consumer = new KafkaConsumer<String, String>(props);
                consumer.subscribe(Collections.singletonList(reqBO.getKafkaTopic()));//订阅请求中的topic
                boolean bo = true ;
                try {
                // Empty polls repeat every 100 ms until a record is stored or the outer wait gives
                // up and shutdownNow interrupts this thread.
                while (bo == true) {
                    ConsumerRecords<String, String> records = consumer.poll(100);
                    for (ConsumerRecord<String, String> record : records) {
                        // A missing "mysqlType" or "data" key leaves a null that fails further
                        // down. The error then surfaces only as the generic message thrown by the
                        // caller.
                        JSONObject jsonData = JSONObject.parseObject(record.value());

                        JSONObject mysqlType = jsonData.getJSONObject("mysqlType");
                        JSONArray data = jsonData.getJSONArray("data");
                        // Only the first element of "data" is read, and its values become the
                        // column descriptions.
                        JSONObject dataJSONObject = data.getJSONObject(0);
                        String tableName = jsonData.getString("table");
                        System.out.println(tableName);

                        //新增表信息
                        Long tableCode = CodeUtil.generateTableCode();
                        final CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
                        cleanTableInfoPO.setTableCode(tableCode);
                        cleanTableInfoPO.setTableName(tableName);
                        cleanTableInfoPO.setTableStatus("1");
                        cleanTableInfoPO.setSwapMode("all");
                        cleanTableInfoPO.setDatabaseSource(isRelyRecource);
                        System.out.println(tableName);
                        try {
                            cleanTableInfoDao.insert(cleanTableInfoPO);
                        } catch (Exception e) {
                            log.error("AddTableInfoService========>新增表信息失败",e);
                            throw new ZTBusinessException("新增表信息失败");
                        }



                        // Unlike the other two inserts, this one is not wrapped, so its exception
                        // passes straight out of the task.
                        Long cleanCode = CodeUtil.generateCleanCode();
                        final CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
                        cleanStateInfoPO.setCleanCode(cleanCode);
                        cleanStateInfoPO.setTableCode(tableCode);
                        cleanStateInfoPO.setTableStatus("1");
                        cleanStateInfoPO.setUpdateTime(new Date());
                        cleanStateInfoMapper.insertSelective(cleanStateInfoPO);


                        List<ColumnInfoPO> list = new ArrayList<>();
                        // For example, mysqlType {"id":"int(11)"} with data [{"id":"7"}] produces
                        // column "id" of type "int(11)" with description "7".
                        for(Map.Entry entry : mysqlType.entrySet()){
                            String columnName = entry.getKey().toString();
                            String columnDesc = dataJSONObject.getString(columnName);
                            String columnType = entry.getValue().toString();
                            ColumnInfoPO columnInfoPO = new ColumnInfoPO();
                            columnInfoPO.setColumnCode(CodeUtil.generateColumnCode());
                            columnInfoPO.setTableCode(tableCode);
                            columnInfoPO.setColumnName(columnName);
                            columnInfoPO.setColumnDesc(columnDesc);
                            columnInfoPO.setColumnType(columnType);
                            columnInfoPO.setUpdateTime(new Date());
                            list.add(columnInfoPO);
                        }
                        try {
                            columnInfoDao.insertBatch(list);
                            System.out.println("已经插入成功");
                            // The flag is cleared only after the column batch succeeds, so a
                            // failed insert throws out of the loop instead of moving on to the
                            // next message.
                            bo = false;
                        } catch (Exception e) {
                            log.error("AddTableInfoService========>批量新增字段信息失败",e);
                            throw new ZTBusinessException("批量新增字段信息失败");
                        }
                    }
                }
                } finally { consumer.close(); }
                System.out.println("111111");
                return "线程执行完成.";
            }};

        // Any timeout, task exception or interruption is caught and replaced by one fixed message,
        // and the original cause is not kept. The finally block then interrupts the task if it is
        // still polling.
        try {
            Future<String> future = exec.submit(call);
            String obj = future.get(5000, TimeUnit.MILLISECONDS); //任务处理超时时间设为5 秒
            System.out.println("任务成功返回:" + obj);
        } catch (Exception ee) {
            throw new ZTBusinessException("数据插入失败，重复插入或数据格式错误");
        } finally {
            // 关闭线程池
            exec.shutdownNow();
        }
    }

}
