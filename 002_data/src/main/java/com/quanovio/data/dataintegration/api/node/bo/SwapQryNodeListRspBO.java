/*
 * Response carrying the matched nodes as a list of NodeInfoBO; the list reference is stored and
 * returned as is.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.node.bo.NodeInfoBO;
import java.io.Serializable;
import java.util.List;

/**
 * @描述 节点列表信息
 */
public class SwapQryNodeListRspBO implements Serializable {

    private static final long serialVersionUID = -4029764148588121471L;

    /**
     * Stays null until the setter is called.
     */
    private List<NodeInfoBO> nodeInfoBOList;

    public List<NodeInfoBO> getNodeInfoBOList() {
        return nodeInfoBOList;
    }

    public void setNodeInfoBOList(List<NodeInfoBO> nodeInfoBOList) {
        this.nodeInfoBOList = nodeInfoBOList;
    }
}
