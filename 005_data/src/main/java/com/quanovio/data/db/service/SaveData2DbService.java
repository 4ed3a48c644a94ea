package com.quanovio.data.db.service;

import com.quanovio.data.db.bo.UploadDataStreamReqBO;
import com.quanovio.data.db.bo.UploadDataStreamRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @className:SaveData2DbService
 */
@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface SaveData2DbService {
    /**
     * @description:保存数据流信息
     */
    UploadDataStreamRspBO uploadDataStream2Db(UploadDataStreamReqBO uploadDataStreamReqBO);
}
