/*
 * Sets a node's nodeStatus to the requested value. In the log, "1" counts as enabling and any
 * other value as disabling. Only a request for "2" first checks that no database sharing the
 * node's code has status "1". After the row update an operation log of type "E" or "I" is written.
 * The call is one transaction with rollbackFor Exception, so a failed log insert reverts the
 * status change.
 */
package com.quanovio.data.service.busi.impl.node;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.data.node.service.SwapUpdateNodeStatusStartEndService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 停用/启用节点
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateNodeStatusStartEndService.class)
public class SwapUpdateNodeStatusStartEndServiceImpl implements SwapUpdateNodeStatusStartEndService {
    private static final Logger log = LoggerFactory.getLogger(SwapUpdateNodeStatusStartEndServiceImpl.class);

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateNodeStatusStart(SwapUpdateNodeStatusStartEndReqBO reqBO) throws ZTBusinessException {

        //参数校验
        validateParam(reqBO);
        //先查询一下此节点信息
        NodeInfoPO checkNodeInfoPO = nodeInfoDao.getModelById(reqBO.getUnid());
        if (null == checkNodeInfoPO) {
            throw new ZTBusinessException("该节点不存在，无法删除！");
        }
        //对停用的节点进行判断，若该节点的数据库存在可用状态，不能进行停用
        if ("2".equals(reqBO.getNodeStatus())) {
            DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
            qryDatabaseInfoPO.setNodeCode(checkNodeInfoPO.getNodeCode());
            qryDatabaseInfoPO.setStatus("1");
            // Databases are matched by the node code from the loaded row. A single one with status
            // "1" blocks the stop.
            List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.getList(qryDatabaseInfoPO);
            if (databaseInfoPOList.size() > 0) {
                throw new ZTBusinessException("节点正在使用中，无法停用");
            }
        }
        // Besides the audit fields, the PO carries only Unid and the requested nodeStatus.
        // Validation checks only that the value is non-empty, so a value such as "3" is written as
        // given and logged as a stop.
        NodeInfoPO nodeInfoPO = new NodeInfoPO();
        nodeInfoPO.setUnid(reqBO.getUnid());
        nodeInfoPO.setNodeStatus(reqBO.getNodeStatus());
        nodeInfoPO.setUpdateTime(new Date());
        if (null != reqBO.getUserId()) {
            nodeInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        nodeInfoPO.setOperName(reqBO.getName());
        int result = nodeInfoDao.updateById(nodeInfoPO);
        // A count below 1 means the Unid matched no row, so the transaction ends before any log is
        // written.
        if (result < 1) {
            throw new ZTBusinessException("修改节点状态失败!");
        }
        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        // The branch follows the requested nodeStatus, and the wording follows the stored
        // nodeType. For example, a request of "1" on a node with type "1" logs "E" with
        // "启用:<name>中心节点". A request of "2" on a node of any other type logs "I" with
        // "停用:<name>前置节点".
        if ("1".equals(reqBO.getNodeStatus())) {
            swapInsertOperLogReqBO.setOperType("E");
            if ("1".equals(checkNodeInfoPO.getNodeType())) {
                swapInsertOperLogReqBO.setOperContent("启用:" + checkNodeInfoPO.getNodeName() + "中心节点");
            } else {
                swapInsertOperLogReqBO.setOperContent("启用:" + checkNodeInfoPO.getNodeName() + "前置节点");
            }
        } else {
            swapInsertOperLogReqBO.setOperType("I");
            if ("1".equals(checkNodeInfoPO.getNodeType())) {
                swapInsertOperLogReqBO.setOperContent("停用:" + checkNodeInfoPO.getNodeName() + "中心节点");
            } else {
                swapInsertOperLogReqBO.setOperContent("停用:" + checkNodeInfoPO.getNodeName() + "前置节点");
            }
        }
        log(swapInsertOperLogReqBO);
    }

    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Only code "0" is success. Anything else throws and undoes the nodeStatus update made
        // earlier in the transaction.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * 参数校验
     * 节点id、启用停用标识
     *
     * @param reqBO:
     */
    private void validateParam(SwapUpdateNodeStatusStartEndReqBO reqBO) {

        // Unid must be non-null and nodeStatus non-empty. The range of nodeStatus values is not
        // checked here.
        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【Unid】为空");
        }
        if (StringUtils.isEmpty(reqBO.getNodeStatus())) {
            throw new ZTBusinessException("必传参数启用停用标识【nodeStatus】为空");
        }
    }
}
