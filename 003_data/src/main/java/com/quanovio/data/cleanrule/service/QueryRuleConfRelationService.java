/*
 * Dubbo service contract that looks up tables and their rule configuration for the given request,
 * registered in group data-governance-service.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据质量-按任务查询表及规则配置(脚本生成入参)
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryRuleConfRelationService {

    // Returns a CreateImportFileListReqBO from the dataworks package rather than a response type
    // of this module.
    CreateImportFileListReqBO qryTable(QueryRuleConfRelationReqBO reqBO) throws ZTBusinessException;
}
