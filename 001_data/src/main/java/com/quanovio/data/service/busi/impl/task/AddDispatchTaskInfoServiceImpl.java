/*
 * Creates or updates a dispatch task keyed by task code, optionally publishes it, and records an
 * operation log, all in one transaction declared to roll back on any exception. The public method
 * first validates required fields and loads any stored row for the task code. It then checks that
 * the name is unique and that the target table exists with status "1". Next it merges request
 * fields over the loaded row, fills defaults, status, operator, validity dates and the rule
 * configuration version, and updates or inserts. When the requested status is "3" it builds Oozie
 * configuration files, and the log step runs last, so a logging failure undoes the save.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.task.bo.AddDispatchTaskInfoReqBO;
import com.quanovio.data.task.bo.AddDispatchTaskInfoRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.task.service.AddDispatchTaskInfoService;
import com.quanovio.data.task.service.CreateQualityOozieConfFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 功能描述:新增调度任务
 */


@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddDispatchTaskInfoService.class)
public class AddDispatchTaskInfoServiceImpl implements AddDispatchTaskInfoService {
    private static final Logger log = LoggerFactory.getLogger(AddDispatchTaskInfoServiceImpl.class);
    private final static Logger logger = LoggerFactory.getLogger(AddDispatchTaskInfoServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanTableInfoDao tableInfoDao;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Autowired
    private CreateQualityOozieConfFileService createQualityOozieConfFileService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddDispatchTaskInfoRspBO AddDispatchTaskInfo(AddDispatchTaskInfoReqBO reqBO) throws ZTBusinessException {
        AddDispatchTaskInfoRspBO rspBO = new AddDispatchTaskInfoRspBO();
        validateParam(reqBO);

        DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
        // The result decides the write path later: null means insert, otherwise update. It also
        // feeds the name-uniqueness rule.
        DispatchTaskInfoPO qryDispatchTaskInfoPO = dispatchTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());

        if(qryDispatchTaskInfoPO != null){
            // Starting from the stored row lets properties the request type does not carry keep
            // their saved values on update.
            BeanUtils.copyProperties(qryDispatchTaskInfoPO, dispatchTaskInfoPO);
        }

        //判断是否存在
        DispatchTaskInfoPO dispatchTaskInfoPOQry = new DispatchTaskInfoPO();
        dispatchTaskInfoPOQry.setTaskName(reqBO.getTaskName());
        int checkByCount = 0;
        try{
            // The probe carries only the task name, so the count covers tasks by name regardless
            // of code.
            checkByCount = dispatchTaskInfoDao.getCheckBy(dispatchTaskInfoPOQry);
        }catch (Exception e){
            e.printStackTrace();
            throw new ZTBusinessException("查询调度任务名称失败");
        }
        // A count of 2 is always rejected. A count of 1 is allowed only when it is the task's own
        // stored name, compared ignoring case. So a new task named like an existing one fails, and
        // renaming task A to an existing name B fails because B differs from A's stored name.
        if(checkByCount > 1 || (checkByCount == 1 && (qryDispatchTaskInfoPO == null || !reqBO.getTaskName().equalsIgnoreCase(qryDispatchTaskInfoPO.getTaskName())))){
            throw new ZTBusinessException("调度任务名称已存在！");
        }

        //表存在判断
        int tableCodeCount = 0;
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        cleanTableInfoPO.setTableCode(reqBO.getTableCode());
        // Only tables with status "1" count as existing.
        cleanTableInfoPO.setTableStatus("1");
        try{
            tableCodeCount = tableInfoDao.getCheckBy(cleanTableInfoPO);
        }catch (Exception e){
            e.printStackTrace();
            throw new ZTBusinessException("查询表信息失败");
        }

        if(tableCodeCount == 0){
            throw new ZTBusinessException("表信息不存在！");
        }

        // Spring copies every matching property, nulls included, so request values replace stored
        // ones of the same name.
        BeanUtils.copyProperties(reqBO, dispatchTaskInfoPO);

        // Defaults apply only when the merged value is still empty.
        if (StringUtils.isEmpty(dispatchTaskInfoPO.getTaskBigType())) {
            dispatchTaskInfoPO.setTaskBigType("30");
        }

        if(StringUtils.isEmpty(dispatchTaskInfoPO.getTaskSubType())) {
            dispatchTaskInfoPO.setTaskSubType("1");
        }

        // Status always comes from the request; anything but "2" or "3" is refused before any
        // write.
        dispatchTaskInfoPO.setTaskStatus(reqBO.getTaskStatus());
        if(!"2".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus()) && !"3".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus())){
            throw new ZTBusinessException("请选择正确的状态！");
        }
        // A task to publish is saved as "2": publishing (below) accepts only "2"/"4" and sets "3".
        if ("3".equals(dispatchTaskInfoPO.getTaskStatus())) {
            dispatchTaskInfoPO.setTaskStatus("2");
        }
        dispatchTaskInfoPO.setUpdateTime(new Date());
        // Without a user id the operator id keeps the stored value on update, or stays unset on
        // insert.
        if (null != reqBO.getUserId()) {
            dispatchTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        dispatchTaskInfoPO.setOperName(reqBO.getName());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // validateParam already rejects an empty effExpDate, so this block always runs. The
        // part after the last "~" is used, as the expiry day closed at 23:59:59. The effective
        // date is always the current time. If parsing fails, the save is refused.
        if(!StringUtils.isEmpty(reqBO.getEffExpDate())){
            // For input "X ~ Y" the expiry is parsed from "Y"; input without "~" is used whole.
            String [] effExpList = reqBO.getEffExpDate().split("~");
            Date effDate = null;
            Date expDate = null;

            try {
                effDate = new Date();
                expDate = sdf.parse(effExpList[effExpList.length - 1].trim() + " 23:59:59");

                dispatchTaskInfoPO.setEffDate(effDate);
                dispatchTaskInfoPO.setExpDate(expDate);
            } catch (ParseException e) {
                e.printStackTrace();
                throw new ZTBusinessException("生失效时间格式错误！");
            }

        }

        // The rule configuration shares the task code as key; a missing row aborts before anything
        // is written.
        RuleConfTaskInfoPO ruleConfTaskInfoPO = ruleConfTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());
        if (ruleConfTaskInfoPO == null) {
            throw new ZTBusinessException("规则配置信息不存在！");
        }
        dispatchTaskInfoPO.setRuleConfVersion(ruleConfTaskInfoPO.getRuleConfVersion());
        // The request status is tested here because the entity's status was already changed from
        // "3" to "2".
        if ("3".equals(reqBO.getTaskStatus())) {
            dispatchTaskInfoPO.setPublishedVersion(dispatchTaskInfoPO.getRuleConfVersion());
        }
        try {
            if (qryDispatchTaskInfoPO != null) {
                dispatchTaskInfoDao.updateByPrimaryKey(dispatchTaskInfoPO);
            } else {
                dispatchTaskInfoDao.insert(dispatchTaskInfoPO);
            }
        } catch (Exception e) {
            logger.error("========>新增调度任务失败", e);
            throw new ZTBusinessException("新增调度任务失败");
        }

        if ("3".equals(reqBO.getTaskStatus())) {
            // 创建配置文件
            QueryRuleConfRelationReqBO queryRuleConfRelationReqBO = new QueryRuleConfRelationReqBO();
            queryRuleConfRelationReqBO.setTaskCodeList(Arrays.asList(reqBO.getTaskCode()));
            // This runs after the write and inside the same transaction, so an exception from it
            // rolls back the saved task.
            createQualityOozieConfFileService.createConf(queryRuleConfRelationReqBO);
        }

        // 记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Log fields are filled by matching property names from the request; "A" marks the
        // operation type.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        swapInsertOperLogReqBO.setOperContent("新增调度任务");
        swapInsertOperLogReqBO.setOperMode("新增调度任务");
        log(swapInsertOperLogReqBO);

        return rspBO;
    }

    /**
     * Task code and table code are only null-checked; string fields must be non-empty. Each
     * failure names the missing parameter.
     */
    private void validateParam(AddDispatchTaskInfoReqBO reqBO) {
        if (null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参数任务编码【taskCode】为空");
        }

        if (StringUtils.isEmpty(reqBO.getTaskName())) {
            throw new ZTBusinessException("必传参任务名称【taskName】为空");
        }

        if (null == reqBO.getTableCode()) {
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }

        if (StringUtils.isEmpty(reqBO.getTaskCycle())) {
            throw new ZTBusinessException("必传参数任务周期【taskCycle】为空");
        }

        if (StringUtils.isEmpty(reqBO.getCrontabExpression())) {
            throw new ZTBusinessException("必传参数crontab表达式【crontabExpression】为空");
        }

        if (StringUtils.isEmpty(reqBO.getEffExpDate())) {
            throw new ZTBusinessException("必传参数生失效时间【effExpDate】为空");
        }
    }

    /**
     * Any response code other than "0" is treated as failure and thrown, which rolls back the task
     * save in the caller's transaction.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
