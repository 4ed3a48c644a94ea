/*
 * Changes the state of a batch of dispatch tasks by operation mode: mode "0" deletes each task and
 * mode "2" resets each to status "2". Every task found for the requested codes is state-checked
 * first. One disallowed task or an unknown mode rejects the whole batch before any job is stopped
 * or any row is changed. Each task then has its scheduled job stopped, its row deleted or updated,
 * and its own operation-log entry written. All of this runs in one transaction, so an exception
 * rolls back the database changes already made for earlier tasks.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.task.bo.DataJobCancelReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO;
import com.quanovio.data.task.service.EditDispatchTaskInfoStatusService;
import com.quanovio.data.task.service.GoveJobCancelService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditDispatchTaskInfoStatusService.class)
public class EditDispatchTaskInfoStatusServiceImpl implements EditDispatchTaskInfoStatusService {
    private static final Logger log = LoggerFactory.getLogger(EditDispatchTaskInfoStatusServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
    private GoveJobCancelService goveJobCancelService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EditDispatchTaskInfoStatusRspBO updateTaskStatus(EditDispatchTaskInfoStatusReqBO reqBO) throws ZTBusinessException {
        //校验
        validateParam(reqBO);
        // Rows come back only for codes that exist. Missing codes are simply absent, and only an
        // empty result is an error.
        List<DispatchTaskInfoPO> taskInfoList = null;
        try {
            taskInfoList = dispatchTaskInfoDao.getListByTaskCodeList(reqBO.getTaskCode());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询调度任务表失败！");
        }
        if (CollectionUtils.isEmpty(taskInfoList)) {
            throw new ZTBusinessException("无数据！");
        }
        //判断允许操作的状态
        for (DispatchTaskInfoPO taskListBO : taskInfoList) {
            if ("0".equals(reqBO.getOperMode())) {
                if (!"2".equalsIgnoreCase(taskListBO.getTaskStatus()) && !"4".equalsIgnoreCase(taskListBO.getTaskStatus())) {
                    throw new ZTBusinessException("只有未发布或者发布失败的任务可以删除！");
                }
            } else if ("2".equals(reqBO.getOperMode())) {
                if (!"3".equalsIgnoreCase(taskListBO.getTaskStatus())) {
                    throw new ZTBusinessException("只有已发布的任务可以取消发布！");
                }
            } else {
                throw new ZTBusinessException("未知的状态，无法操作！");
            }
        }
        // The operator id falls back to the empty string when no user id is given. That value goes
        // to both the cancel request and each row.
        String operId = "";
        if (null != reqBO.getUserId()) {
            operId = String.valueOf(reqBO.getUserId());
        }
        //逐个执行操作并记录日志
        for (DispatchTaskInfoPO taskListPO : taskInfoList) {
            // A fresh record carrying only the key, time and operator is built for each task, so
            // the update sets just those fields plus the status.
            DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
            dispatchTaskInfoPO.setTaskCode(taskListPO.getTaskCode());
            dispatchTaskInfoPO.setUpdateTime(new Date());
            dispatchTaskInfoPO.setOperId(operId);
            dispatchTaskInfoPO.setOperName(reqBO.getName());
            SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
            // A new log request is copied from the request for every task, so each task gets its
            // own entry.
            BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
            // The job is stopped before the row is deleted or updated.
            if ("0".equals(reqBO.getOperMode()) || "2".equals(reqBO.getOperMode())) {

                DataJobCancelReqBO cancelReqBO = new DataJobCancelReqBO();
                cancelReqBO.setTaskCode(taskListPO.getTaskCode());
                cancelReqBO.setOperSource("TP003");
                cancelReqBO.setOperId(operId);
                cancelReqBO.setOperName(reqBO.getName());
                //停止该任务的调度作业
                goveJobCancelService.stopJob(cancelReqBO);
            }
            if ("0".equals(reqBO.getOperMode())) {
                dispatchTaskInfoDao.deleteByPrimaryKey(taskListPO.getTaskCode());
                swapInsertOperLogReqBO.setOperType("D");
                swapInsertOperLogReqBO.setOperContent("删除:" + taskListPO.getTaskName() + "调度任务");
                // Sub-type "2" tasks also lose their rule-configuration task row, which is keyed
                // by the same task code.
                if ("2".equals(taskListPO.getTaskSubType())) {
                    ruleConfTaskInfoDao.deleteByPrimaryKey(taskListPO.getTaskCode());
                }
            } else if ("2".equals(reqBO.getOperMode())) {
                dispatchTaskInfoPO.setTaskStatus("2");
                dispatchTaskInfoDao.updateByPrimaryKeySelective(dispatchTaskInfoPO);
                swapInsertOperLogReqBO.setOperType("M");
                swapInsertOperLogReqBO.setOperContent("取消发布:" + taskListPO.getTaskName() + "调度任务");
            } else if ("3".equals(reqBO.getOperMode())) {
                dispatchTaskInfoPO.setTaskStatus("4");
                dispatchTaskInfoDao.updateByPrimaryKeySelective(dispatchTaskInfoPO);
                swapInsertOperLogReqBO.setOperType("M");
                swapInsertOperLogReqBO.setOperContent("发布:" + taskListPO.getTaskName() + "调度任务");
            }
            // A log failure throws mid-batch and, through the transaction, undoes the database
            // changes made for earlier tasks.
            log(swapInsertOperLogReqBO);
        }

        return new EditDispatchTaskInfoStatusRspBO();
    }

    /**
     * Only presence is checked here. The mode's value is validated in the state-check loop.
     */
    private void validateParam(EditDispatchTaskInfoStatusReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getTaskCode())) {
            throw new ZTBusinessException("必传参数任务编码[taskCode]不能为空");
        }
        if (null == reqBO.getOperMode()) {
            throw new ZTBusinessException("必传参数操作类型[operMode]不能为空");
        }
    }

    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
