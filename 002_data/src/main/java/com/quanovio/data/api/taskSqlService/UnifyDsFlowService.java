/*
 * Turns a DsWorkFlowBo into SqlContentBo, with one call that gets the flow info SQL and another
 * that updates it.
 */
package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.dolphinscheduler.bo.DsWorkFlowBo;
import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;

public interface UnifyDsFlowService {

    SqlContentBo getFlowInfoSql(DsWorkFlowBo dsWorkFlowBo);

    SqlContentBo updateFlowInfoSql(DsWorkFlowBo dsWorkFlowBo);
}
