/*
 * Holds the NodeInfoBO results of a node-list query. The list is stored and returned as the same
 * reference, with no copy and no empty-list default.
 */
package com.quanovio.data.node.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询节点列表，响应报文
 */
public class SwapQryNodeListRspBO implements Serializable {

    private static final long serialVersionUID = -4029764148588121471L;

    private List<NodeInfoBO> nodeInfoBOList;

    public List<NodeInfoBO> getNodeInfoBOList() {
        return nodeInfoBOList;
    }

    public void setNodeInfoBOList(List<NodeInfoBO> nodeInfoBOList) {
        this.nodeInfoBOList = nodeInfoBOList;
    }
}
