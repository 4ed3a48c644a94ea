/*
 * Request for a code-table query that adds a parameter type and a parent parameter code to the
 * fields inherited from SwapReqInfoBO. Its accessors only store and return values without any
 * checks, so null passes through unchanged.
 */
package com.quanovio.data.base.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 查询码表请求类
 */
public class SwapQrySysParaListReqBO extends SwapReqInfoBO {
    /** 从上游传进来的参数编码 */
    private String                      paraType              ;
    /** 上级参数编码 */
    private String                      parentParaCode        ;

    public String getParaType() {
        return paraType;
    }

    public void setParaType(String paraType) {
        this.paraType = paraType;
    }

    public String getParentParaCode() {
        return parentParaCode;
    }

    public void setParentParaCode(String parentParaCode) {
        this.parentParaCode = parentParaCode;
    }
}
