/*
 * Wraps RocketMQTemplate to send payloads in one-way, synchronous and asynchronous modes, each
 * with a plain variant and a hash-keyed orderly variant. Every send targets "topic" or "topic:tag"
 * when the tag is non-empty. Retries happen by recursion, with index counting attempts from 1 up
 * to retries. The template is fetched in init only when mq.enable is true, so it is null
 * otherwise. Asynchronous sends report their outcome by reflectively calling a
 * "beanName.methodName" callback with an MqSendRspBO, and delay seconds become a delay level
 * through getDelayLevel.
 */
package com.quanovio.data.searchengine.mq.producer;

import com.quanovio.data.searchengine.mq.bo.MqSendRspBO;
import com.quanovio.data.searchengine.utils.CommTools;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.client.producer.SendStatus;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;

/**
 * 发送MQ消息工具类
 */
@Service
public class MqProducerService{
    private static final Logger log = LoggerFactory.getLogger(MqProducerService.class);

    // 超时时间
    @Value("${rocketmq.producer.send-message-timeout:3000}")
    private int sendMessageTimeout;

    /**
     * Controls whether init looks up the template at all.
     */
    @Value("${mq.enable}")
    private Boolean mqEnable;

    /**
     * Used twice: to fetch the RocketMQTemplate in init, and to resolve callback beans by name in
     * invokeCallBack.
     */
    @Resource
    private ApplicationContext applicationContext;

    /**
     * Not injected: it is set only by init, and stays null when MQ is disabled.
     */
    private RocketMQTemplate rocketMQTemplate;

    /**
     * Fetching the template here rather than injecting it means no RocketMQTemplate bean is needed
     * when mq.enable is false.
     */
    @PostConstruct
    public void init() {
        if (mqEnable) {
            rocketMQTemplate = applicationContext.getBean(RocketMQTemplate.class);
        }
    }

    /**
     * 发送MQ消息,不支持延时消息,不保证一定发送成功
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param index     当前第几次发送,从1开始
     */
    public void sendOneWayMqMsg(String topic,String tag,int retries,Object msg,int index) {
        log.info("sendOneWayMqMsg topic:{},tag:{},retries:{},msg:{},index:{}",topic,tag,retries,msg,index);
        // Ends the recursion: with retries=3 the attempts are index 1, 2 and 3, and the call made
        // with index 4 returns without sending.
        if (index > retries) {
            return;
        }
        try {
            // One-way sends return no result, so only an exception thrown here counts as a failure
            // and leads to a retry.
            rocketMQTemplate.sendOneWay(
                    CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                    MessageBuilder.withPayload(msg).build()
            );
        } catch (Exception e) {
            log.error("sendMqMsg error:{}",e.getMessage());
            // Retries at once with the next index and no pause between attempts.
            sendOneWayMqMsg(topic,tag,retries,msg,index+1);
        }
    }

    /**
     * 同步发送MQ消息,保证消息发送的可靠性
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param delay     延时时间,单位秒,小于等于0时立即发送,其余按延时等级1、5、10、30、60、120、180、240、300、360、420、480、540、600、1200、1800、3600、7200取整
     * @param index     当前第几次发送,从1开始
     * @return
     */
    public MqSendRspBO synchronousMqMsg(String topic,String tag,int retries,Object msg,int delay,int index) {
        log.info("synchronousWriteMqMsg topic:{},tag:{},retries:{},msg:{},delay:{},index:{}",topic,tag,retries,msg,delay,index);
        // Reached only when a caller passes an index already past retries; normal exhaustion
        // returns at the index >= retries check below.
        if (index > retries) {
            return new MqSendRspBO("-9999","超过最大失败重试次数",msg);
        }
        // Level 0 means no delay; see getDelayLevel for how seconds are rounded.
        int delayLevel = getDelayLevel(delay);
        SendResult sendResult = null;
        // Exceptions are logged and swallowed, so a thrown error and a non-OK status both fall
        // through to the same retry logic.
        try {
            sendResult = rocketMQTemplate.syncSend(
                    CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                    MessageBuilder.withPayload(msg).build(),
                    sendMessageTimeout,
                    delayLevel
            );
        } catch (Exception e) {
            log.error("synchronousWriteMqMsg error:{}",e.getMessage());
        }
        // Only SEND_OK counts as success; statuses such as FLUSH_DISK_TIMEOUT or
        // SLAVE_NOT_AVAILABLE are treated as failures and resent.
        if (sendResult != null && sendResult.getSendStatus().equals(SendStatus.SEND_OK)) {
            return new MqSendRspBO("0","发送成功",sendResult.getMsgId(),msg);
        }
        log.error("synchronousWriteMqMsg error:{}",sendResult);
        // With retries=3, the failure of attempt 3 returns "消息写入失败" here instead of recursing, so
        // at most three sends are made.
        if (index >= retries) {
            return new MqSendRspBO("-9999","消息写入失败",msg);
        }
        return synchronousMqMsg(topic,tag,retries,msg,delay,index+1);
    }

    /**
     * 异步发送MQ消息,可通过回调通知发送结果
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param delay     延时时间,单位秒,小于等于0时立即发送,其余按延时等级1、5、10、30、60、120、180、240、300、360、420、480、540、600、1200、1800、3600、7200取整
     * @param index     当前第几次发送,从1开始
     * @param successCallBackMethod 成功回调方法,格式:beanName.methodName
     * @param failCallBackMethod    失败回调方法,格式:beanName.methodName
     */
    public void asynchronousMqMsg(String topic,String tag,int retries,Object msg,int delay,int index,String successCallBackMethod,String failCallBackMethod) {
        log.info("asynchronousWriteMqMsg topic:{},tag:{},retries:{},msg:{},delay:{},index:{},successCallBackMethod:{},failCallBackMethod:{}",topic,tag,retries,msg,delay,index,successCallBackMethod,failCallBackMethod);
        // Same guard as the other senders: a call with index past retries sends nothing.
        if (index > retries) {
            return;
        }
        int delayLevel = getDelayLevel(delay);
        // Returns at once, and the outcome arrives in the callback, so retries run from the
        // callback rather than the caller's thread. An exception thrown by asyncSend itself is not
        // caught here and reaches the caller.
        rocketMQTemplate.asyncSend(
                CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                MessageBuilder.withPayload(msg).build(),
                new SendCallback() {
                    @Override
                    public void onSuccess(SendResult sendResult) {
                        log.info("asynchronousWriteMqMsg onSuccess sendResult:{}",sendResult);
                        if (!CommTools.strIsEmpty(successCallBackMethod)) {
                            // Success reports code "0" with the broker's message id; no callback
                            // runs when successCallBackMethod is empty.
                            invokeCallBack(successCallBackMethod,new MqSendRspBO("0","发送成功",sendResult.getMsgId(),msg));
                        }
                    }
                    @Override
                    public void onException(Throwable throwable) {
                        log.error("asynchronousWriteMqMsg onException error:{}",throwable.getMessage());
                        // With retries=3, failures of attempts 1 and 2 resend, and only the
                        // failure of attempt 3 calls the fail callback, so it fires at most once
                        // per message.
                        if (index < retries) {
                            asynchronousMqMsg(topic,tag,retries,msg,delay,index+1,successCallBackMethod,failCallBackMethod);
                        } else {
                            if (!CommTools.strIsEmpty(failCallBackMethod)) {
                                invokeCallBack(failCallBackMethod,new MqSendRspBO("-9999","消息写入失败",msg));
                            }
                        }
                    }
                },
                sendMessageTimeout,
                delayLevel
        );
    }


    /**
     * 发送MQ消息,不支持延时消息,不保证一定发送成功
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param hashKey   用于选择队列的哈希键
     * @param index     当前第几次发送,从1开始
     */
    public void sendOneWayOrderlyMqMsg(String topic,String tag,int retries,Object msg,String hashKey,int index) {
        log.info("sendOneWayMqMsg topic:{},tag:{},retries:{},msg:{},index:{}",topic,tag,retries,msg,index);
        if (index > retries) {
            return;
        }
        try {
            // The hashKey selects the queue, so messages sharing a key land on the same queue and
            // keep their order there.
            rocketMQTemplate.sendOneWayOrderly(
                    CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                    MessageBuilder.withPayload(msg).build(),
                    hashKey
            );
        } catch (Exception e) {
            log.error("sendMqMsg error:{}",e.getMessage());
            sendOneWayOrderlyMqMsg(topic,tag,retries,msg,hashKey,index+1);
        }
    }

    /**
     * 同步发送MQ消息,保证消息发送的可靠性
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param hashKey   用于选择队列的哈希键
     * @param delay     延时时间,单位秒,小于等于0时立即发送,其余按延时等级1、5、10、30、60、120、180、240、300、360、420、480、540、600、1200、1800、3600、7200取整
     * @param index     当前第几次发送,从1开始
     * @return
     */
    public MqSendRspBO synchronousOrderlyMqMsg(String topic,String tag,int retries,Object msg,String hashKey,int delay,int index) {
        log.info("synchronousWriteMqMsg topic:{},tag:{},retries:{},msg:{},delay:{},index:{}",topic,tag,retries,msg,delay,index);
        if (index > retries) {
            return new MqSendRspBO("-9999","超过最大失败重试次数",msg);
        }
        int delayLevel = getDelayLevel(delay);
        SendResult sendResult = null;
        try {
            // Same flow as synchronousMqMsg, but syncSendOrderly pins the message to the queue
            // chosen by hashKey while still applying the delay level.
            sendResult = rocketMQTemplate.syncSendOrderly(
                    CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                    MessageBuilder.withPayload(msg).build(),
                    hashKey,
                    sendMessageTimeout,
                    delayLevel
            );
        } catch (Exception e) {
            log.error("synchronousWriteMqMsg error:{}",e.getMessage());
        }
        if (sendResult != null && sendResult.getSendStatus().equals(SendStatus.SEND_OK)) {
            return new MqSendRspBO("0","发送成功",sendResult.getMsgId(),msg);
        }
        log.error("synchronousWriteMqMsg error:{}",sendResult);
        // The last allowed attempt returns a failure response instead of recursing, exactly as in
        // synchronousMqMsg.
        if (index >= retries) {
            return new MqSendRspBO("-9999","消息写入失败",msg);
        }
        return synchronousOrderlyMqMsg(topic,tag,retries,msg,hashKey,delay,index+1);
    }

    /**
     * 异步发送MQ消息,可通过回调通知发送结果
     * @param topic     主题
     * @param tag       标签
     * @param retries   重试次数,必须大于0
     * @param msg       消息
     * @param hashKey   用于选择队列的哈希键
     * @param delay     延时时间,单位秒,小于等于0时立即发送,其余按延时等级1、5、10、30、60、120、180、240、300、360、420、480、540、600、1200、1800、3600、7200取整
     * @param index     当前第几次发送,从1开始
     * @param successCallBackMethod 成功回调方法,格式:beanName.methodName
     * @param failCallBackMethod    失败回调方法,格式:beanName.methodName
     */
    public void asynchronousOrderlyMqMsg(String topic,String tag,int retries,Object msg,String hashKey,int delay,int index,String successCallBackMethod,String failCallBackMethod) {
        log.info("asynchronousWriteMqMsg topic:{},tag:{},retries:{},msg:{},delay:{},index:{},successCallBackMethod:{},failCallBackMethod:{}",topic,tag,retries,msg,delay,index,successCallBackMethod,failCallBackMethod);
        if (index > retries) {
            return;
        }
        int delayLevel = getDelayLevel(delay);
        // Same callback and retry flow as asynchronousMqMsg, with hashKey fixing the queue on
        // every retry as well.
        rocketMQTemplate.asyncSendOrderly(
                CommTools.strIsEmpty(tag) ? topic : topic + ":" + tag,
                MessageBuilder.withPayload(msg).build(),
                hashKey,
                new SendCallback() {
                    @Override
                    public void onSuccess(SendResult sendResult) {
                        log.info("asynchronousWriteMqMsg onSuccess sendResult:{}",sendResult);
                        if (!CommTools.strIsEmpty(successCallBackMethod)) {
                            invokeCallBack(successCallBackMethod,new MqSendRspBO("0","发送成功",sendResult.getMsgId(),msg));
                        }
                    }
                    @Override
                    public void onException(Throwable throwable) {
                        log.error("asynchronousWriteMqMsg onException error:{}",throwable.getMessage());
                        // Each resend passes the same hashKey, so retries go to the same queue as
                        // the first attempt.
                        if (index < retries) {
                            asynchronousOrderlyMqMsg(topic,tag,retries,msg,hashKey,delay,index+1,successCallBackMethod,failCallBackMethod);
                        } else {
                            if (!CommTools.strIsEmpty(failCallBackMethod)) {
                                invokeCallBack(failCallBackMethod,new MqSendRspBO("-9999","消息写入失败",msg));
                            }
                        }
                    }
                },
                sendMessageTimeout,
                delayLevel
        );
    }


    /**
     * Resolves "beanName.methodName" from the application context and calls that method with the
     * response object. Every error is caught and logged, so a callback failure never reaches the
     * send path and never triggers a resend.
     */
    private void invokeCallBack(String callBackInfo,MqSendRspBO mqSendRspBO) {
        if (CommTools.strIsEmpty(callBackInfo)) {
            return;
        }
        try {
            // Splitting on dots takes the first segment as the bean name and the second as the
            // method name, so "orderService.onSent" gives bean orderService and method onSent. Any
            // further segments are ignored, and text without a dot throws an index error that the
            // catch below logs.
            String clazz = callBackInfo.split("\\.")[0];
            String methodName = callBackInfo.split("\\.")[1];
            if (!applicationContext.containsBean(clazz)) {
                log.error("找不到对应的Bean:{}",callBackInfo);
                return;
            }
            Object proxyObject = applicationContext.getBean(clazz);
            // getMethods lists all public methods, inherited ones included, of the runtime class,
            // which may be a proxy class.
            Method[] methods = proxyObject.getClass().getMethods();
            Method callBackMethod = null;
            // 按方法名(忽略大小写)查找回调方法
            for (Method method : methods) {
                // Matching ignores case and takes the first hit. getMethods has no defined order,
                // so with overloaded names the chosen method is not fixed.
                if (method.getName().equalsIgnoreCase(methodName)) {
                    callBackMethod = method;
                    break;
                }
            }
            if (callBackMethod != null) {
                // The target must take exactly one parameter that accepts an MqSendRspBO; any
                // other signature makes invoke throw, and the catch below logs it.
                callBackMethod.invoke(proxyObject,mqSendRspBO);
            } else {
                log.error("找不到对应的回调Method:{}",callBackInfo);
            }
        } catch (Exception e) {
            log.error("invokeCallBack error:{}",e.getMessage());
        }
    }

    /**
     * 获取延时等级
     * @return
     */
    private int getDelayLevel(int delayTime) {
        // Zero or a negative delay maps to level 0, which sends immediately.
        if (delayTime <= 0) {
            return 0;
        }
        List<Integer> delayTimeLevelList = Arrays.asList(1,5,10,30,60,120,180,240,300,360,420,480,540,600,1200,1800,3600,7200);
        // An exact match returns the 1-based position, so 30 seconds, at index 3, gives level 4.
        if (delayTimeLevelList.contains(delayTime)) {
            return delayTimeLevelList.indexOf(delayTime) + 1;
        } else {
            // Otherwise the delay rounds down to the largest listed value below it: for 45 the
            // first larger value is 60 at i=4, giving level 4 (30s), and for 7 the first larger
            // value is 10 at i=2, giving level 2 (5s).
            for (int i = 0,len=delayTimeLevelList.size();i < len;i++){
                if (delayTimeLevelList.get(i) > delayTime) {
                    return i;
                }
            }
        }
        // Only delays above 7200 get here, and they are capped at level 18, the last entry.
        return 18;
    }

}
