/*
 * Lists nodes whose status is "1", optionally filtered by a name whose LIKE wildcards are escaped,
 * and returns them with type, status and network location codes translated to display names. When
 * the request carries a query flag, the search also restricts node status to "1". Every call,
 * including one with no matches, writes a query entry to the operation log. A failed log write
 * fails the whole query with an exception.
 */
package com.quanovio.data.service.busi.impl.node;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.NodeInfoBO;
import com.quanovio.data.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.node.bo.SwapQryNodeListRspBO;
import com.quanovio.data.node.service.SwapQryNodeListService;
import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询节点信息列表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryNodeListService.class)
public class SwapQryNodeListServiceImpl implements SwapQryNodeListService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryNodeListServiceImpl.class);

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    /**
     * 获取节点信息
     * 1、获取节点名称模糊查询字符串
     * 2、查询出所有激活状态的节点信息
     * 3、遍历查询结果并赋值
     * 4、新增日志并返回查询结果
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public SwapQryNodeListRspBO qryNodeList(SwapQryNodeListReqBO reqBO) throws ZTBusinessException {

        SwapQryNodeListRspBO rspBO = new SwapQryNodeListRspBO();
        NodeInfoPO qryNodeInfoPO = new NodeInfoPO();
        // The name is trimmed and its % and _ are escaped so they match literally; a null name
        // becomes an empty string.
        qryNodeInfoPO.setNodeName(queryString(reqBO.getNodeName()));
        qryNodeInfoPO.setStatus("1");
        // Any non-empty flag value is passed through and also adds the node status condition.
        if(!StringUtils.isEmpty(reqBO.getQueryFlag())) {
            qryNodeInfoPO.setQueryFlag(reqBO.getQueryFlag());
            qryNodeInfoPO.setNodeStatus("1");//节点激活状态
        }
        List<NodeInfoPO> nodeInfoPOList = nodeInfoDao.getList(qryNodeInfoPO);
        List<NodeInfoBO> nodeInfoBOList = new ArrayList<NodeInfoBO>();
        // An empty or null DAO result leaves the response with an empty list rather than null.
        if(!CollectionUtils.isEmpty(nodeInfoPOList)) {
            for(NodeInfoPO nodeInfoPO:nodeInfoPOList) {
                NodeInfoBO nodeInfoBO = new NodeInfoBO();
                BeanUtils.copyProperties(nodeInfoPO, nodeInfoBO);
                nodeInfoBO.setNodeTypeName(getSysPara(nodeInfoPO.getNodeType(), "NODE_TYPE"));
                nodeInfoBO.setNodeStatusName(getSysPara(nodeInfoPO.getNodeStatus(), "NODE_STATUS_TYPE"));
                nodeInfoBO.setNetworkLocationName(getSysPara(nodeInfoPO.getNetworkLocation(), "NETWORK_LOCATION_TYPE"));
                nodeInfoBOList.add(nodeInfoBO);
            }
        }
        // Logging happens after conversion but before the list is set on the response, so a log
        // failure means the caller receives no result.
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("Q");
        swapInsertOperLogReqBO.setOperContent("查询:节点信息");
        log(swapInsertOperLogReqBO);
        rspBO.setNodeInfoBOList(nodeInfoBOList);
        return rspBO;
    }

    /**
     * 根据参数类型和编码获取名称
     Parameters: paraCode(String), paraType(String)
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if("0".equals(swapSelectDictRspBO.getCode())) {
            if(null != swapSelectDictRspBO.getSysParaBO()) {
                String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
                return null == descrip ? "":descrip;
            }else {
                return "";
            }
        }else {
            return "";
        }
    }

    /**
     * Any code other than "0" from the log service is turned into a business exception, which
     * rolls the transaction back.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * 转义模糊查询中的%和_
     */
    public static String queryString(String temp) {
        if(temp != null && temp != "") {
            StringBuilder b  = new StringBuilder();
            b.append(temp.trim());
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());
            // j counts the backslashes already inserted, which shifts each later position in
            // tempBuilder. For "a%b_", the '%' at index 1 inserts at 1 to give a\%b_, then the '_'
            // at index 3 inserts at 4 to give a\%b\_.
            int j=0;
            for(int i=0; i < b.length(); i++) {
                char x = b.charAt(i);
                if(x == '%' || x== '_' ) {
                    tempBuilder.insert(i+j, '\\');
                    j++;
                }
            }
            return tempBuilder.toString();
        }
        return "";
    }
}
