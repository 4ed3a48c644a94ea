/*
 * Declares no fields or methods and does not implement Serializable.
 */
package com.quanovio.data.datagovernance.api.dept.bo;

public class SwapInsertDeptInfoRspBO {        //部门信息同步响应

}
