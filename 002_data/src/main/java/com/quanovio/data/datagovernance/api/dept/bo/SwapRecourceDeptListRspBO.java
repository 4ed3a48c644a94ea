/*
 * Serializable response wrapping a list of RecourceDeptInfoBO records; Lombok generates only
 * getters and setters here, so equals, hashCode and toString stay Object's defaults.
 */
package com.quanovio.data.datagovernance.api.dept.bo;

import com.quanovio.data.dept.bo.RecourceDeptInfoBO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class SwapRecourceDeptListRspBO implements Serializable {

    private static final long serialVersionUID = 7324870908757124952L;
    private List<RecourceDeptInfoBO> recourceDeptInfoBOList;                  //资源库部门信息响应

}
