/*
 * Creates a node record after validating required fields and checking uniqueness, then records an
 * add operation in the operation log. A twelve-digit random node code is generated, at most one
 * active center node (type "1") is allowed, and node names must be unique among records with
 * status "1". The insert and the log call run in one transaction that rolls back on any exception,
 * so a failed log write undoes the new node.
 */
package com.quanovio.data.service.busi.impl.node;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.data.node.service.SwapInsertNodeInfoService;
import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.Random;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapInsertNodeInfoService.class)
public class SwapInsertNodeInfoServiceImpl implements SwapInsertNodeInfoService {

    private static final Logger log = LoggerFactory.getLogger(
            SwapInsertNodeInfoServiceImpl.class);

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    /**
     * 新建节点
     * 1、参数校验
     * 2、节点唯一性校验
     * 3、记录数据
     * 4、插入操作日志
     *
     */
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public void insertNodeInfo(SwapInsertNodeInfoReqBO reqBO) throws ZTBusinessException {

        //参数校验
        validateParam(reqBO);
        // The code is drawn before the checks below, and a request that fails them simply discards
        // it.
        String nodeCode = getRandom(12);
        //查询已经存在的中心节点
        if("1".equals(reqBO.getNodeType())) {
            NodeInfoPO qryNodeInfoPO = new NodeInfoPO();
            qryNodeInfoPO.setNodeType("1");
            qryNodeInfoPO.setStatus("1");
            NodeInfoPO nodeInfoPO = nodeInfoDao.getModelBy(qryNodeInfoPO);
            if(null != nodeInfoPO) {
                throw new ZTBusinessException("已经存在中心节点，暂不支持多个中心节点！");
            }
        }
        //查询已经存在节点
        NodeInfoPO qryNodeInfoPO2 = new NodeInfoPO();
        qryNodeInfoPO2.setStatus("1");
        qryNodeInfoPO2.setNodeName(reqBO.getNodeName());
        // Name uniqueness applies to every node type, but only against records with status "1".
        NodeInfoPO nodeInfoPO2 = nodeInfoDao.getModelBy(qryNodeInfoPO2);
        if(null != nodeInfoPO2) {
            throw new ZTBusinessException("该节点已经存在！");
        }
        NodeInfoPO nodeInfoPO = new NodeInfoPO();
        // Copying first lets the explicit setters below override any same-named fields the request
        // carries, such as status or code.
        BeanUtils.copyProperties(reqBO, nodeInfoPO);
        nodeInfoPO.setCreateTime(new Date());
        nodeInfoPO.setUpdateTime(new Date());
        nodeInfoPO.setNodeCode(nodeCode);//生成一个节点编码
        nodeInfoPO.setStatus("1");
        if(null != reqBO.getUserId()) {
            // The numeric user id is stored as a string; when it is absent, operId is not set
            // here.
            nodeInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        nodeInfoPO.setOperName(reqBO.getName());
        int result = nodeInfoDao.insert(nodeInfoPO);
        // A row count below one is treated as failure, and the exception rolls the transaction
        // back.
        if (result < 1) {
            throw new ZTBusinessException("调用失败!");
        }
        //日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        if("1".equals(reqBO.getNodeType())) {
            // The log text names the node and marks it as a center or front node, using the same
            // type "1" check as above.
            swapInsertOperLogReqBO.setOperContent("新增:"+reqBO.getNodeName()+"中心节点");
        }else {
            swapInsertOperLogReqBO.setOperContent("新增:"+reqBO.getNodeName()+"前置节点");
        }
        //插入操作日志
        log(swapInsertOperLogReqBO);
    }

    /**
     * Rejects the request if any of the six required string fields is null or empty, checking in
     * this order and reporting only the first one missing.
     */
    private void validateParam(SwapInsertNodeInfoReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getNodeName())) {
            throw new ZTBusinessException("必传参数节点名称【nodeName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getIpAddress())) {
            throw new ZTBusinessException("必传参数IP地址【ipAddress】为空");
        }
        if (StringUtils.isEmpty(reqBO.getNodeType())) {
            throw new ZTBusinessException("必传参数节点类型【nodeType】为空");
        }
        if (StringUtils.isEmpty(reqBO.getNodeStatus())) {
            throw new ZTBusinessException("必传参数节点状态【nodeStatus】为空");
        }
        if (StringUtils.isEmpty(reqBO.getServer())) {
            throw new ZTBusinessException("必传参数服务器【server】为空");
        }
        if (StringUtils.isEmpty(reqBO.getNetworkLocation())) {
            throw new ZTBusinessException("必传参数网络地址【networkLocation】为空");
        }
    }

    /**
     * 生成随机数
     * @return
     */
    public static String getRandom(int length) {
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

    /**
     * Throws when the log service returns any code other than "0", which makes the surrounding
     * transaction roll back.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
