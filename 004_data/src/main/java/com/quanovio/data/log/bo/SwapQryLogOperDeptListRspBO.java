/*
 * Serializable response that wraps a list of department number and name pairs;
 * SwapQryLogOperDeptListService.qryLogOperDeptList returns it.
 */
package com.quanovio.data.log.bo;

import java.io.Serializable;
import java.util.List;

public class SwapQryLogOperDeptListRspBO implements Serializable {

    private static final long serialVersionUID = 6806822708073404076L;

    private List<LogDeptInfoBO> logDeptInfoBO;

    public List<LogDeptInfoBO> getLogDeptInfoBO() {
        return logDeptInfoBO;
    }

    /**
     * Keeps the given list reference itself, so a null or empty list passes through unchanged.
     */
    public void setLogDeptInfoBO(List<LogDeptInfoBO> logDeptInfoBO) {
        this.logDeptInfoBO = logDeptInfoBO;
    }
}
