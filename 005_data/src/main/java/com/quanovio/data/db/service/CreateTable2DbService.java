package com.quanovio.data.db.service;

import com.quanovio.data.db.bo.UploadTableInfoReqBO;
import com.quanovio.data.db.bo.UploadTableInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @className:CreateTable2DbService
 */
@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface CreateTable2DbService {
    /**
     * @description:保存数据包头信息，（创建数据库表）
     */
    UploadTableInfoRspBO createTable(UploadTableInfoReqBO uploadTableInfoReqBO);
}
