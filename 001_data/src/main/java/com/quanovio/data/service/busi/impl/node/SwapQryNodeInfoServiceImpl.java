/*
 * Looks up a single node by its primary key and returns it with its type, status and network
 * location codes translated to display names through the dictionary service. A missing key, or a
 * key with no matching record, raises a business exception instead of returning an empty response.
 */
package com.quanovio.data.service.busi.impl.node;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.NodeInfoDao;
import com.quanovio.data.node.bo.NodeInfoBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoRspBO;
import com.quanovio.data.node.service.SwapQryNodeInfoService;
import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 查询单条节点信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryNodeInfoService.class)
public class SwapQryNodeInfoServiceImpl implements SwapQryNodeInfoService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryNodeInfoServiceImpl.class);

    @Autowired
    private NodeInfoDao nodeInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    /**
     * 查询节点信息
     * 1、参数校验
     * 2、查询节点结果返回
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public SwapQryNodeInfoRspBO qryNodeInfo(SwapQryNodeInfoReqBO reqBO) throws ZTBusinessException {
        SwapQryNodeInfoRspBO rspBO = new SwapQryNodeInfoRspBO();
        //参数校验
        validateParam(reqBO);
        // The lookup is by key alone, so records of any status are returned.
        NodeInfoPO nodeInfoPO = nodeInfoDao.getModelById(reqBO.getUnid());
        if(null == nodeInfoPO) {
            throw new ZTBusinessException("查询结果为空！");
        }
        NodeInfoBO nodeInfoBO = new NodeInfoBO();
        BeanUtils.copyProperties(nodeInfoPO, nodeInfoBO);
        // Three dictionary calls per node; codes with no entry get an empty name rather than null.
        nodeInfoBO.setNodeTypeName(getSysPara(nodeInfoPO.getNodeType(), "NODE_TYPE"));
        nodeInfoBO.setNodeStatusName(getSysPara(nodeInfoPO.getNodeStatus(), "NODE_STATUS_TYPE"));
        nodeInfoBO.setNetworkLocationName(getSysPara(nodeInfoPO.getNetworkLocation(), "NETWORK_LOCATION_TYPE"));
        rspBO.setNodeInfoBO(nodeInfoBO);
        return rspBO;
    }

    /**
     * Only the primary key is required, and all other request fields are ignored by this check.
     */
    private void validateParam(SwapQryNodeInfoReqBO reqBO) {
        if (null == reqBO.getUnid()) {
            throw new ZTBusinessException("必传参数主键【Unid】为空");
        }
    }

    /**
     * 根据参数类型和编码获取名称
     * Parameters: paraCode(String), paraType(String)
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
}
