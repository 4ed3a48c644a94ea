/*
 * Deletes rule configuration tasks and their related rows for a list of task codes, then records a
 * delete operation log. It loads the tasks, rejects the whole request if any task has a status
 * other than "1" or "2", and then removes each task's task row, relation rows and dispatch row.
 * Version history rows get a status update instead of being deleted. A failed log write throws
 * after the deletes have already been issued.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.quality.bo.DeleteRuleConfTaskInfoReqBO;
import com.quanovio.data.quality.service.DeleteRuleConfTaskInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Arrays;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 删除规则配置信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = DeleteRuleConfTaskInfoService.class)

public class DeleteRuleConfTaskInfoServiceImpl implements DeleteRuleConfTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(DeleteRuleConfTaskInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(DeleteRuleConfTaskInfoServiceImpl.class);


    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private RuleConfTaskInfoVersionMapper ruleConfTaskInfoVersionMapper;

    /**
     * All tasks are checked first, then deleted one at a time, in query order. A task in a disallowed
     * status throws before any delete is issued.
     */
    public void deleteTaskInfo(DeleteRuleConfTaskInfoReqBO reqBO) throws ZTBusinessException {
        // The array preserves the request's order and any duplicates, and the same array is
        // printed into the log content.
        Long[] taskCodes = reqBO.getTaskCodes().toArray(new Long[reqBO.getTaskCodes().size()]);
        // 查询数据以后校验状态,未配置和未发布可以删除
        List<RuleConfTaskInfoPO> ruleConfTaskInfoPO;
        try {
            ruleConfTaskInfoPO = ruleConfTaskInfoDao.getListForTaskCode(taskCodes);
        } catch (Exception e) {
            logger.error("========>qry查询规则配置任务表失败", e);
            throw new ZTBusinessException("查询规则配置任务表失败");
        }
        // This pass only validates, so a single task in another status stops the batch before any
        // row is touched.
        for (RuleConfTaskInfoPO checkRuleConfTaskInfoPO : ruleConfTaskInfoPO) {
            if (!"1".equals(checkRuleConfTaskInfoPO.getConfStatus()) && !"2".equals(checkRuleConfTaskInfoPO.getConfStatus())) {
                throw  new ZTBusinessException("只有未配置状态和未发布状态的可以删除");
            }
        }
        for (RuleConfTaskInfoPO qryRuleConfTaskInfoPO : ruleConfTaskInfoPO) {
            if ("1".equals(qryRuleConfTaskInfoPO.getConfStatus()) || "2".equals(qryRuleConfTaskInfoPO.getConfStatus())) {
                // 删除规则配置任务表
                ruleConfTaskInfoDao.deleteByPrimaryKey(qryRuleConfTaskInfoPO.getTaskCode());
                // 删除规则配置关联表
                ruleConfRelationDao.deleteByTaskCode(qryRuleConfTaskInfoPO.getTaskCode());
                // 删除规则调度信息表
                dispatchTaskInfoDao.deleteByPrimaryKey(qryRuleConfTaskInfoPO.getTaskCode());

                // Version rows are kept and only given a status update, so earlier snapshots stay
                // queryable after the task is deleted.
                ruleConfTaskInfoVersionMapper.updateStatus(qryRuleConfTaskInfoPO.getTaskCode());
            } else {
                throw  new ZTBusinessException("只有未配置状态和未发布状态的可以删除");
            }
        }
        // 插入操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named request properties, such as the operator fields, are copied into the log
        // request.
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        // 删除操作类型 D
        swapInsertOperLogReqBO.setOperType("D");
        // For codes [5, 9], Arrays.toString gives the content "删除规则配置:[5, 9]".
        swapInsertOperLogReqBO.setOperContent("删除规则配置:["+Arrays.toString(taskCodes)+"]");
        swapInsertOperLogReqBO.setOperMode("删除规则配置");
        // A log response other than "0" throws here, after the deletes have been issued.
        this.log(swapInsertOperLogReqBO);
    }

    /**
     * 入操作记录
     *
     * @param swapInsertOperLogReqBO
     * @throws ZTBusinessException
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Only the response code "0" counts as success.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

}
