/*
 * Creates a scheduled check task together with its rule-configuration version and its rule
 * relations, all inside one transaction. AddDispatchTaskInfo validates the request, rejects a
 * duplicate task name or an unknown or disabled table, and inserts the task row with a freshly
 * generated task code. It then inserts the version row and parses the table-level and column-level
 * rule JSON into relation rows, which it batch-inserts. When the request status is "3" it asks two
 * services to build configuration files, and it finishes by writing an operation log.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.task.bo.AddDispatchTempCheckTaskInfoReqBO;
import com.quanovio.data.task.bo.AddDispatchTempCheckTaskInfoRspBO;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.task.service.AddDispatchTempCheckTaskInfoService;
import com.quanovio.data.task.service.CreateQualityOozieConfFileService;
import com.quanovio.data.task.service.CreateRuleConfFileService;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as a Dubbo provider under this group and version, so callers must request the same group
 * and version to reach it.
 */
@Service(group = "data-governance-service", version = "1.0.0", interfaceClass = AddDispatchTempCheckTaskInfoService.class)
@Slf4j
public class AddDispatchTempCheckTaskInfoServiceImpl implements AddDispatchTempCheckTaskInfoService {
    private static final Logger logger = LoggerFactory.getLogger(AddDispatchTempCheckTaskInfoServiceImpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanTableInfoDao tableInfoDao;

    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Autowired
    private CreateRuleConfFileService createRuleConfFileService;

    /**
     * Remote Dubbo consumer, unlike the Spring-injected services above; it must be resolvable
     * under the same group and version at startup.
     */
    @Reference(interfaceClass = CreateQualityOozieConfFileService.class, group = "data-governance-service", version = "1.0.0")
    private CreateQualityOozieConfFileService createQualityOozieConfFileService;

    /**
     * 新增调度任务
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddDispatchTempCheckTaskInfoRspBO AddDispatchTaskInfo(AddDispatchTempCheckTaskInfoReqBO reqBO) throws ZTBusinessException {
        // Returned as constructed; this method sets none of its fields, so success is signalled
        // only by the absence of an exception.
        AddDispatchTempCheckTaskInfoRspBO rspBO = new AddDispatchTempCheckTaskInfoRspBO();
        //1.参数校验
        validateParam(reqBO);

        DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();

        // The duplicate check queries by task name together with the big type from the request.
        DispatchTaskInfoPO dispatchTaskInfoPOQry = new DispatchTaskInfoPO();
        dispatchTaskInfoPOQry.setTaskName(reqBO.getTaskName());
        dispatchTaskInfoPOQry.setTaskBigType(reqBO.getTaskBigType());
        //2.校验调度任务名称是否已存在
        int checkByCount = 0;
        try {
            checkByCount = dispatchTaskInfoDao.getCheckBy(dispatchTaskInfoPOQry);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询调度任务名称失败");
        }
        if (checkByCount > 0) {
            throw new ZTBusinessException("调度任务名称已存在！");
        }

        //3.查询表信息是否存在
        int tableCodeCount = 0;
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        cleanTableInfoPO.setTableCode(reqBO.getTableCode());
        cleanTableInfoPO.setTableStatus("1");   //1、启用
        try {
            // Only tables with status "1" (enabled) count, so a disabled table is rejected the
            // same way as a missing one.
            tableCodeCount = tableInfoDao.getCheckBy(cleanTableInfoPO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询表信息失败");
        }
        if (tableCodeCount == 0) {
            throw new ZTBusinessException("表信息不存在！");
        }
        //4.入参对象转换，保存数据到数据库
        BeanUtils.copyProperties(reqBO, dispatchTaskInfoPO);
        //初始化生成调度任务编码
        Long taskCode = CodeUtil.generateTaskCode();
        // The generated code overwrites any taskCode that copyProperties took from the request, so
        // the required request taskCode is never the stored one.
        dispatchTaskInfoPO.setTaskCode(taskCode);
        //调度任务状态
        dispatchTaskInfoPO.setTaskStatus("2"); //2、保存
        //任务大类
        if (StringUtils.isEmpty(dispatchTaskInfoPO.getTaskBigType())) {
            // The default big type "30" is applied after the duplicate-name query, so that query
            // ran with whatever big type the request held, possibly empty.
            dispatchTaskInfoPO.setTaskBigType("30");
        }
        //任务小类
        dispatchTaskInfoPO.setTaskSubType("2");
        if (!("2".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus())
                || "3".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus()))) {
            throw new ZTBusinessException("请选择正确的状态！");
        }
        dispatchTaskInfoPO.setUpdateTime(new Date());
        // operId stays as copied from the request unless a userId is present, in which case the
        // userId's string form replaces it.
        if (null != reqBO.getUserId()) {
            dispatchTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        dispatchTaskInfoPO.setOperName(reqBO.getName());

        // Created per call because SimpleDateFormat keeps mutable state and must not be shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(reqBO.getEffExpDate())) {
            // For an input shaped "yyyy-MM-dd ~ yyyy-MM-dd", element 0 becomes the start and
            // element 1 the end; parts after a second "~" are ignored.
            String[] effExpList = reqBO.getEffExpDate().split("~");    //生失效时间
            if (effExpList.length < 2) {
                throw new ZTBusinessException("生失效时间格式错误！");
            }
            try {
                // Widens the range to whole days: start at 00:00:00 of the first date and end at
                // 23:59:59 of the second.
                Date effDate = sdf.parse(effExpList[0].trim() + " 00:00:00");
                Date expDate = sdf.parse(effExpList[1].trim() + " 23:59:59");

                dispatchTaskInfoPO.setEffDate(effDate);
                dispatchTaskInfoPO.setExpDate(expDate);
            } catch (ParseException e) {
                e.printStackTrace();
                throw new ZTBusinessException("生失效时间格式错误！");
            }
        }

        //任务最新版本号
        dispatchTaskInfoPO.setRuleConfVersion(1d);
        //已发布版本
        dispatchTaskInfoPO.setPublishedVersion(1d);
        try {
            // The task row is inserted first so that its code exists before the version and
            // relation rows that refer to it; a failure here rolls back the whole transaction.
            dispatchTaskInfoDao.insert(dispatchTaskInfoPO);
        } catch (Exception e) {
            logger.error("========>新增临检调度任务失败", e);
            throw new ZTBusinessException("新增临检调度任务失败");
        }
        //保存任务和规则配置关系表
        RuleConfTaskInfoPO ruleConfTaskInfoPO = new RuleConfTaskInfoPO();
        // The version row copies code, table, types, operator and timestamp from the task row, and
        // addRuleConfRelation later copies them from this row into every relation.
        ruleConfTaskInfoPO.setTaskCode(dispatchTaskInfoPO.getTaskCode());
        ruleConfTaskInfoPO.setTableCode(dispatchTaskInfoPO.getTableCode());
        ruleConfTaskInfoPO.setRuleConfVersion(1d);
        ruleConfTaskInfoPO.setTaskBigType(dispatchTaskInfoPO.getTaskBigType());
        ruleConfTaskInfoPO.setTaskSubType(dispatchTaskInfoPO.getTaskSubType());
        ruleConfTaskInfoPO.setConfStatus("2");
        ruleConfTaskInfoPO.setOperId(dispatchTaskInfoPO.getOperId());
        ruleConfTaskInfoPO.setOperName(dispatchTaskInfoPO.getOperName());
        ruleConfTaskInfoPO.setUpdateTime(dispatchTaskInfoPO.getUpdateTime());

        ruleConfTaskInfoDao.insert(ruleConfTaskInfoPO);

        // Shared accumulator filled by both the table-rule and the column-rule branches, so all
        // relations go to the database in a single batch insert.
        List<RuleConfRelationPO> ruleConfRelationPOList = new ArrayList<RuleConfRelationPO>();
        //表规则（JSON数组），保存到规则配置关系表
        if (!StringUtils.isEmpty(reqBO.getTableRule())) {
            RuleConfRelationPO ruleConfRelationPO = new RuleConfRelationPO();
            // A null column code marks these relations as table-level rather than tied to one
            // column.
            addRuleConfRelation(ruleConfRelationPOList, reqBO.getTableRule(), ruleConfTaskInfoPO, null);
        }
        if (!StringUtils.isEmpty(reqBO.getColumnInfo())) {
            // Each column entry carries its own rule JSON string; columns whose string is empty
            // add no relations.
            List<ColumnInfoBO> columnInfoBOList = JSON.parseArray(reqBO.getColumnInfo(), ColumnInfoBO.class);
            for (ColumnInfoBO columnInfoBO : columnInfoBOList) {
                if (!StringUtils.isEmpty(columnInfoBO.getColumnCleanruleRelationStr())) {
                    //字段规则（JSON数组），关联字段编码
                    addRuleConfRelation(ruleConfRelationPOList, columnInfoBO.getColumnCleanruleRelationStr(),
                            ruleConfTaskInfoPO, columnInfoBO.getColumnCode());
                }
            }
        }
        // When neither table nor column rules were supplied, the batch insert is skipped entirely.
        if (!CollectionUtils.isEmpty(ruleConfRelationPOList)) {
            try {
                ruleConfRelationDao.insertBatch(ruleConfRelationPOList);
            } catch (Exception e) {
                logger.error("========>批量插入规则配置关系表失败", e);
                throw new ZTBusinessException("批量插入规则配置关系表失败");
            }
        }
        // Driven by the request status rather than the stored one, which is always "2"; with "3",
        // the local rule file is built first, then the remote configuration, each for this single
        // task code.
        if ("3".equalsIgnoreCase(reqBO.getTaskStatus())) {
            CreateRuleConfFileReqBO createRuleConfFileReqBO = new CreateRuleConfFileReqBO();
            createRuleConfFileReqBO.setTaskCodeList(Arrays.asList(taskCode));
            createRuleConfFileService.createConf(createRuleConfFileReqBO);   //生成规则配置文件
            QueryRuleConfRelationReqBO queryRuleConfRelationReqBO = new QueryRuleConfRelationReqBO();
            queryRuleConfRelationReqBO.setTaskCodeList(Arrays.asList(taskCode));
            createQualityOozieConfFileService.createConf(queryRuleConfRelationReqBO);
        }

        //5.记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Properties from the request are copied first, so the type, content and mode set below
        // override any same-named request values.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("A");
        swapInsertOperLogReqBO.setOperContent("新增调度任务");
        swapInsertOperLogReqBO.setOperMode("新增调度任务");
        // A log failure throws after all inserts, and because of rollbackFor = Exception the task,
        // version and relation rows are rolled back with it.
        log(swapInsertOperLogReqBO);

        return rspBO;
    }

    /**
     * 校验入参
     *
     * @param reqBO
     */
    private void validateParam(AddDispatchTempCheckTaskInfoReqBO reqBO) {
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

        // Besides empty values, any effExpDate beginning with "un" is treated as missing.
        if (StringUtils.isEmpty(reqBO.getEffExpDate())
                || reqBO.getEffExpDate().startsWith("un")) {
            throw new ZTBusinessException("必传参数生失效时间【effExpDate】为空");
        }
    }

    /**
     * Any response code other than "0" counts as failure and raises a business exception, which
     * aborts the enclosing transaction.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * Parses a JSON array of relations and stamps each one with the task's code, table, operator
     * and time, the given column code and status "1", appending the results to the caller's list;
     * any of these fields present in the JSON are overwritten.
     */
    private void addRuleConfRelation(List<RuleConfRelationPO> ruleConfRelationPOList, String ruleRelation, RuleConfTaskInfoPO ruleConfTaskInfoPO, Long ColumnCode) {
        List<RuleConfRelationPO> ruleConfRelationPOSubList = JSON.parseArray(ruleRelation, RuleConfRelationPO.class);
        for (RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOSubList) {
            ruleConfRelationPO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
            ruleConfRelationPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
            ruleConfRelationPO.setColumnCode(ColumnCode);
            ruleConfRelationPO.setStatus("1");
            ruleConfRelationPO.setOperId(ruleConfTaskInfoPO.getOperId());
            ruleConfRelationPO.setOperName(ruleConfTaskInfoPO.getOperName());
            ruleConfRelationPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());
            ruleConfRelationPOList.add(ruleConfRelationPO);
        }
    }
}
