package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;

/**
 * 查询表数据服务
 */
public interface QueryRuleConfRelationService {

    /**
     * 获取表数据
     * @param queryRuleConfRelationResBO
     */
    CreateImportFileListReqBO qryTable(QueryRuleConfRelationReqBO queryRuleConfRelationResBO);
}
