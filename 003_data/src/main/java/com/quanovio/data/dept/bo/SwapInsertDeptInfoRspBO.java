/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.quanovio.data.dept.bo;

public class SwapInsertDeptInfoRspBO {

}
