/*
 * Declares three queries that all take the same MaterialBatchReqBO: two return RspPage pages, of
 * batch records and of batch search info, and queryBatchProgress returns a single
 * MaterialBatchSearchRecordBO, the same type as the rows of the record list. Each may throw
 * ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.MaterialBatchReqBO;
import com.quanovio.data.manage.api.bo.MaterialBatchSearchRecordBO;
import com.quanovio.data.manage.api.bo.MaterialSearchInfoBO;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface MaterialService {

    /**
     * 批量记录任务列表
     * @param materialBatchReqBO
     * @return
     * @throws ZTBusinessException
     */
    RspPage<MaterialBatchSearchRecordBO> queryBatchRecordList(MaterialBatchReqBO materialBatchReqBO) throws ZTBusinessException;

    /**
     * 查询批量任务进度信息
     * @param materialBatchReqBO
     * @return
     * @throws ZTBusinessException
     */
    MaterialBatchSearchRecordBO queryBatchProgress(MaterialBatchReqBO materialBatchReqBO) throws ZTBusinessException;

    /**
     * 查询批量反馈基本信息
     * @param materialBatchReqBO
     * @return
     * @throws ZTBusinessException
     */
    RspPage<MaterialSearchInfoBO> queryBatchInfo(MaterialBatchReqBO materialBatchReqBO) throws ZTBusinessException;

}
