/*
 * Wraps the department list returned by the log department query.
 */
package com.quanovio.data.datagovernance.api.log.bo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class SwapQryLogOperDeptListRspBO implements Serializable {

    private static final long serialVersionUID = 6806822708073404076L;
    /**
     * The elements are the dataassets package's LogDeptInfoBO, not the class of the same name in
     * this package.
     */
    private List<com.quanovio.data.dataassets.api.log.bo.LogDeptInfoBO> logDeptInfoBO;

}
