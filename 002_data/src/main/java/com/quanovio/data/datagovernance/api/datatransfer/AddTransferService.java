package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.AddTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.AddTransferService
 * @description 自定义清洗规则
 */
public interface AddTransferService {
    /**
     * 新建清洗任务
     */
    AddTransferRspBO addTransfer(AddTransferReqBO req) throws ZTBusinessException;
    /**
     * 新建sql发布清洗规则
     */
    AddTransferRspBO addTransferSql(AddTransferReqBO req) throws ZTBusinessException;

}
