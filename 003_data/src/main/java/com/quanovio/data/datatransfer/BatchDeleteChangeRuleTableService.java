/*
 * Declares a Dubbo-invoked contract for deleting transfer rules in bulk. Its return type is void,
 * so a caller learns of a failure only through a thrown ZTBusinessException.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.BatchDeleteChangeRuleTableReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-批量删除
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface BatchDeleteChangeRuleTableService {

    void batchDeleteChangeRuleTable(BatchDeleteChangeRuleTableReqBO reqBO) throws ZTBusinessException;
}
