/*
 * Returns department names in a Set of Strings, so each name is held at most once and the declared
 * type implies no order.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;

@Data
public class QryDeptcCleanInfoReqParaRspBO implements Serializable {
    private static final long serialVersionUID = 2016747229537188576L;

    /**
     * 部门名称信息
     */
    private Set<String> deptNameList;
}
