/*
 * Deactivates an exchange task. It first checks that the task exists, is still active and is not
 * configured. It then marks the task inactive, marks its storage-table record inactive,
 * deactivates the table's active resource relation, and writes a delete entry to the operation
 * log. Every write and the log call run inside one transaction, so a failed check, a zero-row
 * update or a rejected log entry throws a ZTBusinessException and undoes the writes made before
 * it.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.dao.TableResourceInfoDao;
import com.quanovio.data.dao.TaskInfoDao;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.data.po.TableResourceInfoPO;
import com.quanovio.data.po.TaskInfoPO;
import com.quanovio.data.task.bo.SwapUpdateTaskStatusReqBO;
import com.quanovio.data.task.service.SwapUpdateTaskStatusService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Published as a Dubbo service, so callers must ask for this version and group to reach it.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapUpdateTaskStatusService.class)
public class SwapUpdateTaskStatusServiceImpl implements SwapUpdateTaskStatusService {
    private static final Logger log = LoggerFactory.getLogger(SwapUpdateTaskStatusServiceImpl.class);
    @Autowired
    private TaskInfoDao taskInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private TableInfoDao tableInfoDao;
    @Autowired
    private TableResourceInfoDao tableResourceInfoDao;

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back as well, so any failure
     * below undoes every update already issued in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateTaskStatus(SwapUpdateTaskStatusReqBO reqBO) throws ZTBusinessException{

        //校验参数必传字段
        this.validateParam(reqBO);

        // validateParam has already ensured unid is non-null, so a null result here means no row
        // has that id.
        TaskInfoPO taskInfoPO = taskInfoDao.getModelById(reqBO.getUnid());
        if(null == taskInfoPO){
            throw new ZTBusinessException("该条数据不存在！");
        }

        // "0" is the inactive status this method writes below, so a second call on the same task
        // stops here and does not update again.
        if("0".equals(taskInfoPO.getStatus())){
            throw new ZTBusinessException("该条数据当前状态已经是失效状态！");
        }

        // A task whose configState is "1" cannot be deactivated.
        if("1".equals((taskInfoPO.getConfigState()))){
            throw new ZTBusinessException("该条数据是已配置状态，无法删除！");
        }

        //查询当前任务对应入库资源数据
        TableInfoPO qryTableInfoPO = new TableInfoPO();
        // The storage table is found through the task's taskId, not its unid; a missing table
        // aborts before any write, and its databaseTableId is needed for the relation step.
        qryTableInfoPO.setTaskId(taskInfoPO.getTaskId());
        TableInfoPO tableInfo = tableInfoDao.getModelBy(qryTableInfoPO);
        if(null == tableInfo){
            throw new ZTBusinessException("该条数据表不存在！");
        }

        //更新交换任务信息表为失效状态
        TaskInfoPO updateTaskInfoPO = new TaskInfoPO();
        updateTaskInfoPO.setUnid(reqBO.getUnid());
        updateTaskInfoPO.setStatus("0");
        updateTaskInfoPO.setUpdateTime(new Date());
        // userId is optional and is stored as text only when present, while operName is copied
        // even if it is null.
        if(null != reqBO.getUserId()){
            updateTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        updateTaskInfoPO.setOperName(reqBO.getName());
        int updateResult = taskInfoDao.updateById(updateTaskInfoPO);
        // Fewer than one updated row means nothing matched; throwing rolls the transaction back.
        if(updateResult < 1){
            throw new ZTBusinessException("调用失败!");
        }

        //把当前任务对应入库资源数据也设置为失效状态
        TableInfoPO updateTableInfoPO = new TableInfoPO();
        updateTableInfoPO.setTaskId(taskInfoPO.getTaskId());
        // Re-reads the table record by the same taskId and writes the whole record back with
        // status "0", so its other fields are saved as read.
        TableInfoPO tableInfoToUpdate = tableInfoDao.getModelBy(updateTableInfoPO);
        tableInfoToUpdate.setStatus("0");
        int result = tableInfoDao.updateById(tableInfoToUpdate);
        if(result < 1){
            throw new ZTBusinessException("调用失败!");
        }
        //删除交换任务与入库任务资源关系
        TableResourceInfoPO qryTableResourceInfoPO = new TableResourceInfoPO();
        // Only a relation that is still active (status "1") for this table is deactivated; if none
        // exists, the step is skipped without error.
        qryTableResourceInfoPO.setDatabaseTableId(tableInfo.getDatabaseTableId());
        qryTableResourceInfoPO.setStatus("1");
        TableResourceInfoPO tableResourceInfoPO = tableResourceInfoDao.getModelBy(qryTableResourceInfoPO);
        if(tableResourceInfoPO != null){
            tableResourceInfoPO.setStatus("0");
            tableResourceInfoPO.setUpdateTime(new Date());
            int relationResult = tableResourceInfoDao.updateById(tableResourceInfoPO);
            if(relationResult<1){
                throw new ZTBusinessException("修改失败!");
            }
        }

        // 操作日志记录
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Spring copies every readable request property to a writable log property of the same
        // name and type; the operation type and content are then set explicitly.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("D");
        swapInsertOperLogReqBO.setOperContent("删除:" + taskInfoPO.getTaskName() + "交换任务");
        this.log(swapInsertOperLogReqBO);
    }

    /**
     * Only unid is required; userId and name may be null.
     */
    private void validateParam(SwapUpdateTaskStatusReqBO reqBO){
        if(null == reqBO.getUnid()){
            throw new ZTBusinessException("交换任务信息停用服务入参参数[Unid]不能为空");
        }
    }

    /**
     * The log service reports success with code "0"; any other code throws and rolls back the
     * whole deactivation.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        // 操作日志记录
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
