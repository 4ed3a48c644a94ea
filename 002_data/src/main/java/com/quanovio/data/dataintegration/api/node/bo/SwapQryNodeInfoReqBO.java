/*
 * Request for one node's details, naming the node by its unid on top of the fields inherited from
 * SwapReqInfoBO.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * @描述 查询节点信息请求参数
 */
public class SwapQryNodeInfoReqBO extends SwapReqInfoBO {

    private Long unid;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }
}
