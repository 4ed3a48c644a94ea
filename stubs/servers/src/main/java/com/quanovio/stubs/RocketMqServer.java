package com.quanovio.stubs;

import java.io.File;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.TopicConfig;
import org.apache.rocketmq.common.constant.PermName;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Launcher of the real RocketMQ 4.9.7 name server (127.0.0.1:9876) and one broker (127.0.0.1:10911) in this JVM,
 * topics created on first use. Arguments: the store folder (default target/rocketmq), then topics to create at start
 * (4 queues each), so that consumers started before the first message find their topic at once.
 */
public final class RocketMqServer {

    private RocketMqServer() {
    }

    public static void main(String[] args) throws Exception {
        File home = new File(args.length > 0 ? args[0] : "target/rocketmq").getAbsoluteFile();
        home.mkdirs();
        System.setProperty("rocketmq.home.dir", home.getPath());
        System.setProperty("user.home", home.getPath());
        // as BrokerStartup does: without it the broker registers with protocol version 0, which the name server
        // reads the old way, keeping no topic routes (no producer could send)
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));

        NamesrvConfig namesrvConfig = new NamesrvConfig();
        namesrvConfig.setRocketmqHome(home.getPath());
        namesrvConfig.setKvConfigPath(new File(home, "kvConfig.json").getPath());
        namesrvConfig.setConfigStorePath(new File(home, "namesrv.properties").getPath());
        NettyServerConfig namesrvNetty = new NettyServerConfig();
        namesrvNetty.setListenPort(9876);
        NamesrvController namesrv = new NamesrvController(namesrvConfig, namesrvNetty);
        namesrv.initialize();
        namesrv.start();

        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setRocketmqHome(home.getPath());
        brokerConfig.setNamesrvAddr("127.0.0.1:9876");
        brokerConfig.setBrokerIP1("127.0.0.1");
        brokerConfig.setBrokerName("broker-a");
        brokerConfig.setAutoCreateTopicEnable(true);
        NettyServerConfig brokerNetty = new NettyServerConfig();
        brokerNetty.setListenPort(10911);
        MessageStoreConfig store = new MessageStoreConfig();
        store.setStorePathRootDir(new File(home, "store").getPath());
        store.setStorePathCommitLog(new File(home, "store/commitlog").getPath());
        store.setMappedFileSizeCommitLog(64 * 1024 * 1024);
        store.setMappedFileSizeConsumeQueue(300000 * 20);
        BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), store);
        if (!broker.initialize()) {
            throw new IllegalStateException("the RocketMQ broker did not initialize");
        }
        broker.start();
        for (int i = 1; i < args.length; i++) {
            broker.getTopicConfigManager().updateTopicConfig(
                    new TopicConfig(args[i], 4, 4, PermName.PERM_READ | PermName.PERM_WRITE));
        }
        broker.registerBrokerAll(true, false, true);
        System.out.println("RocketMQ is up: name server 127.0.0.1:9876, broker 127.0.0.1:10911");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            broker.shutdown();
            namesrv.shutdown();
        }));
        Thread.currentThread().join();
    }
}
