/*
 * Response carrying a single NodeInfoBO as the node's details; the getter returns the same object
 * that was set, and it stays null until set.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.node.bo.NodeInfoBO;
import java.io.Serializable;

/**
 * @描述 节点信息详情
 */
public class SwapQryNodeInfoRspBO implements Serializable {

    private static final long serialVersionUID = 3050382580920884488L;

    private NodeInfoBO nodeInfoBO;

    public NodeInfoBO getNodeInfoBO() {
        return nodeInfoBO;
    }

    public void setNodeInfoBO(NodeInfoBO nodeInfoBO) {
        this.nodeInfoBO = nodeInfoBO;
    }
}
