/*
 * Submits rule configuration tasks as a batch inside one transaction that rolls back on any
 * exception. It checks the request, loads the tasks by code, checks each task against the
 * operation flag and sets the status of all requested codes to "2". For submit requests it also
 * creates missing dispatch rows and takes a version snapshot of each task. It then regenerates the
 * config files for the requested codes and writes an operation log, and a failed log write makes
 * the whole call fail.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfRelationVersionMapper;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusReqBO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusService;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.data.task.service.CreateRuleConfFileService;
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

/**
 * 修改规则配置任务状态
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditQualityTableStatusService.class)

public class BatchEditQualityTableStatusServiceImpl implements BatchEditQualityTableStatusService {

    private static final Logger log = LoggerFactory.getLogger(BatchEditQualityTableStatusServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BatchEditQualityTableStatusServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;
    @Autowired
    private RuleConfTaskInfoVersionMapper ruleConfTaskInfoVersionMapper;
    @Autowired
    private RuleConfRelationVersionMapper relationVersionMapper;
    @Autowired
    private CreateRuleConfFileService createRuleConfFileService;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    /**
     * Any exception thrown below, including a failed operation log write at the end, rolls back
     * every update made in this call.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchEditQualityTableStatus(BatchEditQualityTableStatusReqBO reqBO) throws ZTBusinessException {



        // 参数校验
        this.validateParam(reqBO);
        // 是否提交
        Boolean isSubmit = reqBO.getIsSubmit();
        // The array keeps the request list's order and any duplicates, and it is used for both the
        // lookup and the batch update.
        Long[] taskCodes = reqBO.getTaskCodeList().toArray(new Long[reqBO.getTaskCodeList().size()]);
        // 查询规则配置任务信息
        List<RuleConfTaskInfoPO> ruleConfTaskInfoPO;
        try {
            // The returned rows drive both the validation loop and the submit loop, while the
            // status update below uses the request codes directly.
            ruleConfTaskInfoPO = ruleConfTaskInfoDao.getListForTaskCode(taskCodes);
        } catch (Exception e) {
            logger.error("========>qry查询规则配置任务表失败", e);
            throw new ZTBusinessException("查询规则配置任务表失败");
        }
        // Every loaded task is checked before any write, so one bad row rejects the whole batch. A
        // flag other than "1" fails as soon as one task is loaded.
        for (RuleConfTaskInfoPO qryRuleConfTaskInfoPO : ruleConfTaskInfoPO) {
            //判断规则传过来的操作标识是否正确
            if ("1".equals(reqBO.getOperFlag())) {
                // The draft-status rule applies only when isSubmit is false. With isSubmit true,
                // as the edit-and-publish service sends it, tasks in any status are submitted.
                if (!isSubmit && !"1".equals(qryRuleConfTaskInfoPO.getConfStatus())) {
                    throw  new ZTBusinessException("只有草稿状态下可以执行提交操作");
                }
            } else {
                    throw  new ZTBusinessException("请传入正确的操作标识");
            }
        }
        String tableStatus = null;
        String operId = null;
        // With no user id, operId stays null and the update writes no operator id.
        if(null!=reqBO.getUserId()){
            operId = String.valueOf(reqBO.getUserId());
        }
        // 规则操作标识(1:提交)
        if ("1".equals(reqBO.getOperFlag())) {
            // 更新规则状态为发布
            tableStatus = "2";
        }
        // All requested codes get the same status, the current time, the request name and the
        // operator id in one DAO call.
        try {
            // 批量更新规则表状态
            ruleConfTaskInfoDao.updateBatchRuleConfTaskStatus(taskCodes, tableStatus, new Date(), reqBO.getName(),operId);
        } catch (Exception e) {
            logger.error("========>edit批量修改状态失败", e);
            throw new ZTBusinessException("批量修改状态失败");
        }

        // Dispatch creation and version snapshots happen only when isSubmit is true and the flag
        // is "1".
        if (isSubmit&&"1".equals(reqBO.getOperFlag())){
            for (RuleConfTaskInfoPO qryRuleConfTaskInfoPO : ruleConfTaskInfoPO) {
                // Only big type "10" tasks get a dispatch row, and one is inserted only when none
                // exists for the task code or the stored row has no task code.
                if ("10".equals(qryRuleConfTaskInfoPO.getTaskBigType())) {
                    DispatchTaskInfoPO qryDispatchTaskInfoPO =  dispatchTaskInfoDao.selectByPrimaryKey(qryRuleConfTaskInfoPO.getTaskCode());
                    if (null == qryDispatchTaskInfoPO || null==qryDispatchTaskInfoPO.getTaskCode() ){
                        // 插入到调度任务信息表
                        CleanTableInfoPO qryCleanTableInfoPO = null;
                        try {
                            // The table row is read only to build the dispatch task name.
                            qryCleanTableInfoPO = cleanTableInfoDao.getModelById(qryRuleConfTaskInfoPO.getTableCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw  new ZTBusinessException("查询表信息失败");
                        }
                        DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
                        dispatchTaskInfoPO.setTaskSubType(qryRuleConfTaskInfoPO.getTaskSubType());
                        // For example, table "orders", big type "10" and sub type "3" give the
                        // name "orders_10_3".
                        dispatchTaskInfoPO.setTaskName(qryCleanTableInfoPO.getTableName() + "_" + qryRuleConfTaskInfoPO.getTaskBigType() + "_" + qryRuleConfTaskInfoPO.getTaskSubType());
                        // The dispatch row is keyed by the rule task's own code, and the delete
                        // service relies on this when it removes dispatch rows by task code.
                        dispatchTaskInfoPO.setTaskCode(qryRuleConfTaskInfoPO.getTaskCode());
                        dispatchTaskInfoPO.setRuleConfVersion(1.0);
                        dispatchTaskInfoPO.setTaskBigType(qryRuleConfTaskInfoPO.getTaskBigType());
                        dispatchTaskInfoPO.setTableCode(qryRuleConfTaskInfoPO.getTableCode());
                        dispatchTaskInfoPO.setTaskStatus("1");
                        dispatchTaskInfoDao.insert(dispatchTaskInfoPO);
                    }
                }

                // Existing version rows for the task are updated in both version tables before the
                // current task and relation rows are copied in as a new version.
                int count = ruleConfTaskInfoVersionMapper.getCheckById(qryRuleConfTaskInfoPO.getTaskCode());
                if(count>0){
                    ruleConfTaskInfoVersionMapper.updateVersionStatus(qryRuleConfTaskInfoPO.getTaskCode());
                    relationVersionMapper.updateVersionStatus(qryRuleConfTaskInfoPO.getTaskCode());
                }
                // 新增到规则配置任务历史版本信息
                ruleConfTaskInfoVersionMapper.copyRuleInfoByTaskCode(qryRuleConfTaskInfoPO.getTaskCode());
                // 新增到规则配置任务关联关系历史版本信息
                relationVersionMapper.copyRuleInfoByTaskCode(qryRuleConfTaskInfoPO.getTaskCode());

            }
        }

        // Config files are regenerated for every requested code, whether or not this call was a
        // submit.
        CreateRuleConfFileReqBO createRuleConfFileReqBO = new CreateRuleConfFileReqBO();
        createRuleConfFileReqBO.setTaskCodeList(reqBO.getTaskCodeList());
        createRuleConfFileService.createConf(createRuleConfFileReqBO);
        // 插入操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Properties with the same names are copied from the request, so the log inherits fields
        // such as the user id.
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        if("1".equals(reqBO.getOperFlag())){
            swapInsertOperLogReqBO.setOperType(SwapCommConstant.OperType.SUBMIT);
            swapInsertOperLogReqBO.setOperContent("提交规则配置任务");
        }
        swapInsertOperLogReqBO.setOperMode("规则配置任务修改状态");
        // A log write that does not return code "0" throws, which rolls back the status changes
        // above.
        this.log(swapInsertOperLogReqBO);
    }

    /**
     * Rejects a null or empty operation flag and a null or empty task code list before any query
     * runs.
     */
    private void validateParam(BatchEditQualityTableStatusReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getOperFlag())) {
            throw  new ZTBusinessException("必传参数操作标识(1.提交)【flag】为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getTaskCodeList())) {
            throw  new ZTBusinessException("必传参数主键列表【taskCodeList】为空");
        }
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
