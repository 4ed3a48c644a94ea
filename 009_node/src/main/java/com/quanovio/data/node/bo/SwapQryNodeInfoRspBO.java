/*
 * Response wrapper holding a single NodeInfoBO, stored and returned as the same reference; it
 * stays null until setNodeInfoBO is called.
 */
package com.quanovio.data.node.bo;

import java.io.Serializable;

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
