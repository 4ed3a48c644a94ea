/*
 * Logically deletes a node. It requires Unid and loads the row, and refuses when the stored
 * nodeStatus is "1". Otherwise it sets the row's status to "0" with update time and operator, then
 * records a "D" operation log. The call runs in one transaction rolled back on any exception, so a
 * failed log insert also reverts the status change.
 */
package com.quanovio.data.service.busi.impl.node;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.data.node.service.SwapUpdateNodeStatusService;
import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 删除节点（后端逻辑删除）<br/>
 * 业务描述：<br/>
 * 1.判断该节点是否处于启用状态<br/>
 * 2.如果未启用，可以逻辑删除节点
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateNodeStatusService.class)
public class SwapUpdateNodeStatusServiceImpl implements SwapUpdateNodeStatusService {
    private static final Logger log = LoggerFactory.getLogger(SwapUpdateNodeStatusServiceImpl.class);

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    /**
     * 修改节点信息表逻辑删除标志位，并记录操作日志
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateNodeStatus(SwapUpdateNodeStatusReqBO reqBO) throws ZTBusinessException {
        //参数校验
        validateParam(reqBO);
        //1.先查询一下此节点信息
        NodeInfoPO checkNodeInfoPO = nodeInfoDao.getModelById(reqBO.getUnid());
        if (null == checkNodeInfoPO) {
            throw new ZTBusinessException("该节点不存在，无法删除！");
        }
        // The check reads nodeStatus, the field that SwapUpdateNodeStatusStartEndServiceImpl
        // writes, not the status column set below. A node with nodeStatus "2" or any value other
        // than "1" can be deleted.
        if ("1".equals(checkNodeInfoPO.getNodeStatus())) {
            throw new ZTBusinessException("节点正在使用中，无法删除！");
        }
        // A fresh PO is built instead of reusing the loaded row. It carries only the key, the new
        // status "0", the update time and operator fields.
        NodeInfoPO nodeInfoPO = new NodeInfoPO();
        nodeInfoPO.setUnid(reqBO.getUnid());
        nodeInfoPO.setStatus("0");
        nodeInfoPO.setUpdateTime(new Date());
        if (null != reqBO.getUserId()) {
            nodeInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        nodeInfoPO.setOperName(reqBO.getName());
        int result = nodeInfoDao.updateById(nodeInfoPO);
        // A count below 1 means the Unid matched no row, for example if the row vanished after the
        // lookup. In that case no log is written.
        if (result < 1) {
            throw new ZTBusinessException("删除节点信息失败!");
        }
        //2.记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("D");
        // The log content takes the node type and name from the row loaded before the update,
        // since the request itself only had to carry Unid.
        if ("1".equals(checkNodeInfoPO.getNodeType())) {
            swapInsertOperLogReqBO.setOperContent("删除:" + checkNodeInfoPO.getNodeName() + "中心节点");
        } else {
            swapInsertOperLogReqBO.setOperContent("删除:" + checkNodeInfoPO.getNodeName() + "前置节点");
        }
        log(swapInsertOperLogReqBO);
    }

    /**
     * 参数校验
     *
     * @param reqBO:
     */
    private void validateParam(SwapUpdateNodeStatusReqBO reqBO) {
        // Unid is the only required field. Operator id and name may be null, and operId is then
        // left unset.
        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【Unid】为空");
        }
    }

    /**
     * 记录操作日志
     *
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Any code other than "0" throws, rolling back the status change already made in this
        // transaction.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
