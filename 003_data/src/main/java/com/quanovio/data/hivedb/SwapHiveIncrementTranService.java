package com.quanovio.data.hivedb;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 增量同步逻辑
 */
@TempServiceInfo(version = "1.0.0", group = "dataswap" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapHiveIncrementTranService {
        /**
         * 生成mysqlto表增量转移SQL语句
         * @return SQL语句
         */
        StringBuffer hiveIncrementTran(CreateImportFileReqBO reqBO)throws ZTBusinessException;

}
