/*
 * Declares one call that returns DDL text for an import-file request as a StringBuffer and reports
 * failure through ZTBusinessException; the annotation exposes it over Dubbo in group dataswap.
 */
package com.quanovio.data.hivedb;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapGetHiveDDlStringService {
    /**
     * 根据连接信息获取执行DDL的字符串
     * @return 执行DDL的字符串
     */
    StringBuffer getHiveDDlString(CreateImportFileReqBO reqBO) throws ZTBusinessException;
}
