/*
 * Starts a Canal sync for one source database described by CanalDataSourceReqBO.
 */
package com.quanovio.data.canal;

import com.quanovio.data.canal.bo.CanalDataSourceReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Canal 数据源同步启动
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CanalDataSourceService {

    // Has no return value, so callers learn of a failure only through a thrown exception such as
    // ZTBusinessException.
    void canalDataSource(CanalDataSourceReqBO reqBO) throws ZTBusinessException;
}
