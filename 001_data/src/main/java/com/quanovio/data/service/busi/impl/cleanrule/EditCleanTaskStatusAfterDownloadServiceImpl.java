/*
 * Sets the clean-task status to "4" for a batch of table codes after they have been issued, in one
 * transactional DAO call. validateParam first rejects a null or empty tableCodeList.
 * editCleanTaskStatusAfterDownload then passes the whole list as a Long array, together with one
 * shared timestamp and the operator fields, to updateBatchCleanStatus.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.EditCleanTaskStatusAfterDownloadReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.EditCleanTaskStatusAfterDownloadService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 批量下发后更改清洗任务状态
 */
@Service(group = "data-governance-service", interfaceClass = EditCleanTaskStatusAfterDownloadService.class, version = "1.0.0")
public class EditCleanTaskStatusAfterDownloadServiceImpl implements EditCleanTaskStatusAfterDownloadService {

    private static final Logger log = LoggerFactory.getLogger(EditCleanTaskStatusAfterDownloadServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditCleanTaskStatusAfterDownloadServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void editCleanTaskStatusAfterDownload(EditCleanTaskStatusAfterDownloadReqBO editCleanTaskStatusAfterDownloadReqBO) throws ZTBusinessException {

        //入参校验
        validateParam(editCleanTaskStatusAfterDownloadReqBO);

        //清洗状态
        String cleanStatus = "4";
        //修改时间
        Date updateTime = new Date();
        // operId stays null when the request has no userId. operName is copied as given, so either
        // value may be written as null.
        String operName = null;
        String operId = null;

        if (null != editCleanTaskStatusAfterDownloadReqBO.getUserId()) {
            operId = String.valueOf(editCleanTaskStatusAfterDownloadReqBO.getUserId());
        }
        operName = editCleanTaskStatusAfterDownloadReqBO.getName();

        try {
            // One call updates every listed table, so all rows get the same update time. For
            // example, tableCodeList [5, 8] becomes a two-element array, and both tasks are set to
            // "4".
            cleanTaskInfoDao.updateBatchCleanStatus(editCleanTaskStatusAfterDownloadReqBO.getTableCodeList().toArray(new Long[editCleanTaskStatusAfterDownloadReqBO.getTableCodeList().size()]), cleanStatus, updateTime, operName, operId);
        } catch (Exception e) {
            // Any DAO failure is logged with its cause and rethrown as a business exception, which
            // the transaction annotation rolls back along with any partial update.
            logger.error("EditCleanTaskStatusAfterDownloadService========>edit\u6279\u91cf\u66f4\u6539\u72b6\u6001\u5931\u8d25", e);
            throw new ZTBusinessException("\u6279\u91cf\u66f4\u6539\u72b6\u6001\u5931\u8d25");
        }
    }

    private void validateParam(EditCleanTaskStatusAfterDownloadReqBO reqBO) {
        //必输字段校验
        if (CollectionUtils.isEmpty(reqBO.getTableCodeList())) {
            throw new ZTBusinessException("\u5fc5\u4f20\u53c2\u6570\u8868\u7f16\u7801\u5217\u8868\u3010tableCodeList\u3011\u4e3a\u7a7a");
        }
    }

}
