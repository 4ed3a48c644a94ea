/*
 * Response that declares no fields of its own and takes all of its content from RspPage,
 * parameterised with DeptCleanInfoBO.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.statistics.bo.DeptCleanInfoBO;

import com.quanovio.plugin.base.bo.RspPage;

import lombok.Data;

@Data
public class QryDeptCleanInfoRspBO extends RspPage<DeptCleanInfoBO> {
    private static final long serialVersionUID = -6362758155919095475L;
}
