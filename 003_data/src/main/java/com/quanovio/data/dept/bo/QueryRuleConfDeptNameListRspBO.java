/*
 * Serializable response that wraps a list of DeptInfoBO entries, with Lombok generating accessors,
 * equals and hashCode.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class QueryRuleConfDeptNameListRspBO  implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -6619396843248802025L;
    private List<DeptInfoBO> deptInfo;
}
