/*
 * Edits a table column record and writes an operation log entry, both inside one transaction
 * marked for rollback on any exception. The existing row is read first so that its table and
 * column names can go into the log text. The request is then copied onto a fresh TableColInfoPO
 * and updated by id. A failed update or a non-"0" log response throws ZTBusinessException, which
 * undoes the update.
 */
package com.quanovio.data.service.busi.impl.table;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.TableColInfoDao;
import com.quanovio.data.po.TableColInfoPO;
import com.quanovio.data.table.bo.SwapUpdateTableInfoReqBO;
import com.quanovio.data.table.service.SwapUpdateTableInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 编辑表字段描述
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateTableInfoService.class)
public class SwapUpdateTableInfoServiceImpl implements SwapUpdateTableInfoService {
    private static final Logger log = LoggerFactory.getLogger(SwapUpdateTableInfoServiceImpl.class);
    @Autowired
    private TableColInfoDao tableColInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateTableInfo(SwapUpdateTableInfoReqBO reqBO) throws ZTBusinessException {
        // This lookup both rejects unknown ids and supplies the names used in the log text, so it
        // must come before the update.
        TableColInfoPO tableColInfoPO = tableColInfoDao.getModelById(reqBO.getUnid());
        if (null == tableColInfoPO) {
            throw new ZTBusinessException("不存在");
        }

        //更新操作
        TableColInfoPO updateTableColInfoPO = new TableColInfoPO();
        // A fresh object is used rather than the fetched one, so only properties the request
        // shares by name, plus the update time, are set on it.
        BeanUtils.copyProperties(reqBO,updateTableColInfoPO);

        updateTableColInfoPO.setUpdateTime(new Date());
        int result = tableColInfoDao.updateById(updateTableColInfoPO);
        // Zero affected rows counts as failure, and the exception also rolls back the transaction.
        if (result < 1) {
            throw new ZTBusinessException("表字段信息编辑失败");
        }

        //记日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Request properties with matching names are copied onto the log request before the type
        // and content are set.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");//编辑 M
        // The content names the table and column, e.g. "编辑:orders表amount列描述".
        swapInsertOperLogReqBO.setOperContent(
                "编辑:"+tableColInfoPO.getTableName()+"表"+tableColInfoPO.getColumnName()+"列描述");
        log(swapInsertOperLogReqBO);
    }

    /**
     * Throwing on a non-"0" code makes logging mandatory: the surrounding transaction undoes the
     * column update when the log cannot be written.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
