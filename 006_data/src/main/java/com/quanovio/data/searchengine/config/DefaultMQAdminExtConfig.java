/*
 * Builds a RocketMQ DefaultMQAdminExt bean for the configured name server and shuts it down when
 * the Spring context closes. The bean method keeps the instance in a field so that destroy can
 * reach the same object later.
 */
package com.quanovio.data.searchengine.config;

import org.apache.rocketmq.tools.admin.DefaultMQAdminExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DefaultMQAdminExtConfig implements DisposableBean{
    private static final Logger logger = LoggerFactory.getLogger(DefaultMQAdminExtConfig.class);

    /**
     * Reads rocketmq.name-server and falls back to mq.rocket.namesrvaddr when the first property
     * is not defined.
     */
    @Value("${rocketmq.name-server:${mq.rocket.namesrvaddr}}")
    private String namesrvAddr;

    private DefaultMQAdminExt adminExt;


    @Bean
    DefaultMQAdminExt defaultMQAdminExt(){
        adminExt = new DefaultMQAdminExt();
        adminExt.setNamesrvAddr(namesrvAddr);
        // A failed start is only logged, and the unstarted instance is still returned, so context
        // startup goes on.
        try {
            adminExt.start();
        } catch (Exception e) {
            logger.error("DefaultMQAdminExt start error:{}",e.getMessage());
        }

        return adminExt;
    }

    @Override
    public void destroy() throws Exception {
        // Relies on the bean method having run first, since that is where adminExt is assigned.
        adminExt.shutdown();
        logger.info("DefaultMQAdminExt destroy。。。。。。。。");
    }
}
