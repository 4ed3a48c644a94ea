/*
 * Edits a node's record in one transaction. It checks the required request fields and allows at
 * most one node with nodeType "1" and status "1". It then checks that the node exists, that any
 * new name is not taken, and that no database with the node's code has status "1". After that it
 * updates the node row, copies the new name into the database records and writes an operation log.
 * Each rejection throws ZTBusinessException, and rollbackFor covers Exception, so a failure at any
 * later step, including the log insert, undoes the earlier writes.
 */
package com.quanovio.data.service.busi.impl.node;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.data.node.service.SwapUpdateNodeInfoService;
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
 * 编辑节点
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateNodeInfoService.class)
public class SwapUpdateNodeInfoServiceImpl implements SwapUpdateNodeInfoService {
    private static final Logger log = LoggerFactory.getLogger(SwapUpdateNodeInfoServiceImpl.class);

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateNodeInfo(SwapUpdateNodeInfoReqBO reqBO) throws ZTBusinessException {

        //参数校验
        validateParam(reqBO);
        // A request that sets nodeType "1" looks up the node with nodeType "1" and status "1". If
        // one exists under a different Unid the edit is rejected. For example, if that node has
        // Unid 5, a request for Unid 5 passes and a request for Unid 7 throws.
        if ("1".equals(reqBO.getNodeType())) {
            // 判断是否存在其他中心节点，目前一个平台只能一个中心节点
            NodeInfoPO qryNodeInfoPO = new NodeInfoPO();
            qryNodeInfoPO.setNodeType("1");
            qryNodeInfoPO.setStatus("1");
            NodeInfoPO nodeInfoPO = nodeInfoDao.getModelBy(qryNodeInfoPO);
            if (null != nodeInfoPO && !reqBO.getUnid().equals(nodeInfoPO.getUnid())) {
                throw new ZTBusinessException("已经存在中心节点，暂不支持多个中心节点！");
            }
        }
        //判断节点名称是否重复
        //先查询一下此节点信息
        NodeInfoPO nodeInfoPO = nodeInfoDao.getModelById(reqBO.getUnid());
        if (null == nodeInfoPO) {
            throw new ZTBusinessException("该节点不存在！");
        }
        // validateParam has already rejected an empty nodeName, so calling equals on it is safe.
        // The duplicate lookup runs only when the name changes, so re-saving a node under its own
        // name never matches its own row.
        if (!reqBO.getNodeName().equals(nodeInfoPO.getNodeName())) {
            //如果节点名称不相等，则验证新节点名称是否存在
            NodeInfoPO qryNodeInfoPO2 = new NodeInfoPO();
            qryNodeInfoPO2.setStatus("1");
            qryNodeInfoPO2.setNodeName(reqBO.getNodeName());
            NodeInfoPO nodeInfoPO2 = nodeInfoDao.getModelBy(qryNodeInfoPO2);
            if (null != nodeInfoPO2) {
                throw new ZTBusinessException("该节点已经存在！");
            }

        }
        //判断该节点下是否存在正常状态的数据库，存在则不能编辑
        DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
        // The database check uses the node code from the stored row, not from the request. Any
        // single database with status "1" under that code blocks the whole edit.
        qryDatabaseInfoPO.setNodeCode(nodeInfoPO.getNodeCode());
        qryDatabaseInfoPO.setStatus("1");
        List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.getList(qryDatabaseInfoPO);
        if(databaseInfoPOList.size()>0){
            throw new ZTBusinessException("节点正在使用中，无法编辑");
        }
        NodeInfoPO updateNodeInfoPO = new NodeInfoPO();
        // Spring copies each same-named readable property from the request onto the new PO. This
        // includes Unid, which updateById uses to find the row.
        BeanUtils.copyProperties(reqBO,updateNodeInfoPO);
        updateNodeInfoPO.setUpdateTime(new Date());
        // The user id is stored as text. When it is null, operId is left unset on the PO.
        if (null != reqBO.getUserId()) {
            updateNodeInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        updateNodeInfoPO.setOperName(reqBO.getName());
        int result = nodeInfoDao.updateById(updateNodeInfoPO);
        // A count below 1 means no row matched the Unid. Throwing here rolls the transaction back
        // before any database record is touched.
        if (result < 1) {
            throw new ZTBusinessException("编辑节点信息失败！");
        }

//        修改节点名称 后 同步更改 数据库信息表中的 nodeName
        DatabaseInfoPO updateDatabaeInfoPO = new DatabaseInfoPO();
        // Database records are matched by the stored node code and given the requested name. This
        // runs even when the name is unchanged, and its result is not checked.
        updateDatabaeInfoPO.setNodeCode(nodeInfoPO.getNodeCode());
        updateDatabaeInfoPO.setNodeName(reqBO.getNodeName());
        databaseInfoDao.updateNodeName(updateDatabaeInfoPO);
        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // The log request takes the same-named fields from the node request, then gets type "M".
        // Its content names the node as central or front-end according to nodeType "1" or not.
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        if("1".equals(reqBO.getNodeType())){
            swapInsertOperLogReqBO.setOperContent("编辑:"+reqBO.getNodeName()+"中心节点");
        }else{
            swapInsertOperLogReqBO.setOperContent("编辑:"+reqBO.getNodeName()+"前置节点");
        }
        log(swapInsertOperLogReqBO);
    }

    /**
     * 必传参数校验<br>
     * 节点id、节点名称、节点ip、节点类型、节点状态、服务器、网络地址
     *
     * @param reqBO:
     */
    private void validateParam(SwapUpdateNodeInfoReqBO reqBO) {

        // Unid is only checked for null. The string fields go through isEmpty, so both null and ""
        // count as missing.
        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【Unid】为空");
        }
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
        if (StringUtils.isEmpty(reqBO.getServer())){
            throw new ZTBusinessException("必传参数服务器【server】为空");
        }
        if (StringUtils.isEmpty(reqBO.getNetworkLocation())){
            throw new ZTBusinessException("必传参数网络地址【networkLocation】为空");
        }
    }
    /**
     * 记录操作日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Only a response code of "0" counts as success. Any other code throws, which rolls back
        // the node update and the name sync.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
