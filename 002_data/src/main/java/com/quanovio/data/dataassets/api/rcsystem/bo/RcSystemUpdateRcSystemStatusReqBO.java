/*
 * Request for enabling or disabling one information system, carrying its id, operation type, mode
 * and request date on top of SwapReqInfoBO's fields.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Getter;
import lombok.Setter;

/**
 * 信息系统 信息系统启停用
 */
@Getter
@Setter
public class RcSystemUpdateRcSystemStatusReqBO extends SwapReqInfoBO {

    /**
     * None of these fields is validated, so any may be null.
     */
    private Long sysId;//系统资源id
    private String operType;//操作类型
    private String operMode;//操作方式
    private String requestDate;//请求日期

    @Override
    public String toString() {
        // Leaves out the fields inherited from SwapReqInfoBO.
        return "RcSystemUpdateRcSystemStatusReqBO{" +
                "sysId=" + sysId +
                ", operType='" + operType + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                '}';
    }

}
