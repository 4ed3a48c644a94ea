package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.AddTransferReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.AddTransferAndPublishService
 * @description 新建并发布清洗规则
 */
public interface AddTransferAndPublishService {
    /**
     * 新建可视化发布清洗任务
     */
    void addTransferAndPublish(AddTransferReqBO req) throws ZTBusinessException;
    /**
     * 新建sql发布清洗任务
     */
    void addTransferSqlAndPublish(AddTransferReqBO req) throws ZTBusinessException;
}
