/*
 * Edits one dispatch task from a request. It validates the fields, confirms the task exists, and
 * copies the request into a task record with the operator, update time and effective/expiry window
 * before updating the row. A request status of "3" is saved as "2", with the published version
 * copied from the stored rule configuration version, and it later triggers quality job
 * configuration for that task. For sub-type "2", the task's rule relations are deleted and rebuilt
 * from the table-level and per-column JSON rules. Everything runs in one transaction and ends with
 * an operation-log write that must return code "0".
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
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.task.service.CreateQualityOozieConfFileService;
import com.quanovio.data.task.service.EditDispatchTaskInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditDispatchTaskInfoService.class)
public class EditDispatchTaskInfoServiceImpl implements EditDispatchTaskInfoService {

    private static final Logger log= LoggerFactory.getLogger(EditDispatchTaskInfoServiceImpl.class);

    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(com.quanovio.data.service.busi.impl.task.EditDispatchTaskInfoServiceImpl.class);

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
    private CreateQualityOozieConfFileService createQualityOozieConfFileService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EditDispatchTaskInfoRspBO EditDispatchTaskInfo(EditDispatchTaskInfoReqBO reqBO) throws ZTBusinessException {
        EditDispatchTaskInfoRspBO rspBO = new EditDispatchTaskInfoRspBO();
        //参数校验
        validateParam(reqBO);
        
        //校验调度任务是否存在
        DispatchTaskInfoPO dispatchTaskInfoPOQry = new DispatchTaskInfoPO();
        dispatchTaskInfoPOQry.setTaskCode(reqBO.getTaskCode());
        int checkByCount = 0;
        try {
            // getCheckBy counts rows matching only the task code. Zero means the task is absent,
            // and the edit stops before any write.
            checkByCount = dispatchTaskInfoDao.getCheckBy(dispatchTaskInfoPOQry);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("查询调度任务名称失败");
        }
        if (checkByCount==0){
        	throw new ZTBusinessException("调度任务不存在！");
        }
        
        DispatchTaskInfoPO dispatchTaskInfoPO = new DispatchTaskInfoPO();
        // copyProperties fills same-named fields from the request, so the status checked next is
        // the request's status, not the stored one.
        BeanUtils.copyProperties(reqBO, dispatchTaskInfoPO);
        dispatchTaskInfoPO.setTaskCode(reqBO.getTaskCode());
        // Only request statuses "2" and "3" are accepted. The task's stored status is not
        // consulted.
        if (!"2".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus()) && !"3".equalsIgnoreCase(dispatchTaskInfoPO.getTaskStatus())) {
            throw new ZTBusinessException("请选择正确的状态！");
        }
        dispatchTaskInfoPO.setUpdateTime(new Date());
        if (null != reqBO.getUserId()) {
            dispatchTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        dispatchTaskInfoPO.setOperName(reqBO.getName());
        //生失效时间
        if ("1".equals(reqBO.getTaskSubType())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (!StringUtils.isEmpty(reqBO.getEffExpDate())) {
                String[] effExpList = reqBO.getEffExpDate().split("~");
                try {
                    Date effDate = new Date(); //生效时间为当前日期
                    // The last "~" segment is the expiry day, padded to 23:59:59. Text with no "~"
                    // is used whole, and a "start~end" pair keeps only its end. Text that does not
                    // parse as yyyy-MM-dd is reported as a format error.
                    Date expDate = sdf.parse(effExpList[effExpList.length - 1].trim() + " 23:59:59");
                    dispatchTaskInfoPO.setEffDate(effDate);
                    dispatchTaskInfoPO.setExpDate(expDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    throw new ZTBusinessException("生失效时间格式错误！");
                }
            }
        } else if ("2".equals(reqBO.getTaskSubType())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (!StringUtils.isEmpty(reqBO.getEffExpDate())) {
                String[] effExpList = reqBO.getEffExpDate().split("~");
                // Sub-type "2" needs a "start~end" pair; fewer than two segments is a format
                // error, and any segments after the second are ignored. Start is padded to
                // 00:00:00 and end to 23:59:59, so both whole days are covered.
                if (effExpList.length < 2) {
                    throw new ZTBusinessException("生失效时间格式错误！");
                }
                try {
                    Date effDate = sdf.parse(effExpList[0].trim() + " 00:00:00");
                    Date expDate = sdf.parse(effExpList[1].trim() + " 23:59:59");
                    dispatchTaskInfoPO.setEffDate(effDate);
                    dispatchTaskInfoPO.setExpDate(expDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    throw new ZTBusinessException("生失效时间格式错误！");
                }
            }
        }
        // The stored row is read before the update below, so publishedVersion receives the rule
        // configuration version held before this edit.
        DispatchTaskInfoPO dispatchTaskInfoPO1 = dispatchTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());
        // The row is saved with status "2", while the request's original "3" still drives
        // configuration generation further down.
        if ("3".equals(reqBO.getTaskStatus())) {
            dispatchTaskInfoPO.setTaskStatus("2");
            //把发布版本赋值
            dispatchTaskInfoPO.setPublishedVersion(dispatchTaskInfoPO1.getRuleConfVersion());
        }
        try {
            dispatchTaskInfoDao.updateByPrimaryKeySelective(dispatchTaskInfoPO);
        } catch (Exception e) {
            logger.error("========>编辑调度任务失败",e);
            throw new ZTBusinessException("编辑调度任务失败");
        }
        
        if ("2".equals(reqBO.getTaskSubType())) {
            // Existing relations are removed first, so the request fully replaces them. A request
            // with neither table nor column rules leaves the task with no relations.
            ruleConfRelationDao.deleteByTaskCode(reqBO.getTaskCode());
            // This object is never saved. It only carries the task code, table code, operator and
            // update time into addRuleConfRelation.
            RuleConfTaskInfoPO ruleConfTaskInfoPO = new RuleConfTaskInfoPO();
            ruleConfTaskInfoPO.setTaskCode(dispatchTaskInfoPO.getTaskCode());
            ruleConfTaskInfoPO.setTableCode(dispatchTaskInfoPO.getTableCode());
            ruleConfTaskInfoPO.setOperId(dispatchTaskInfoPO.getOperId());
            ruleConfTaskInfoPO.setOperName(dispatchTaskInfoPO.getOperName());
            ruleConfTaskInfoPO.setUpdateTime(dispatchTaskInfoPO.getUpdateTime());
            //准备批量插入的清洗规则相关数据
            List<RuleConfRelationPO> ruleConfRelationPOList = new ArrayList<>();
            if (!StringUtils.isEmpty(reqBO.getTableRule())) {
                RuleConfRelationPO ruleConfRelationPO = new RuleConfRelationPO();
                addRuleConfRelation(ruleConfRelationPOList, reqBO.getTableRule(), ruleConfTaskInfoPO, null);
            }
            if (!StringUtils.isEmpty(reqBO.getColumnInfo())) {
                // columnInfo is a JSON array of columns, and each column's relation string is
                // itself a JSON array whose rules are tagged with that column's code. Columns with
                // an empty string are skipped.
                List<ColumnInfoBO> columnInfoBOList = JSON.parseArray(reqBO.getColumnInfo(), ColumnInfoBO.class);
                for (ColumnInfoBO columnInfoBO : columnInfoBOList) {
                    if (!StringUtils.isEmpty(columnInfoBO.getColumnCleanruleRelationStr())) {
                        addRuleConfRelation(ruleConfRelationPOList, columnInfoBO.getColumnCleanruleRelationStr(), ruleConfTaskInfoPO, columnInfoBO.getColumnCode());
                    }
                }
            }
            // insertBatch is skipped when no rules were collected.
            if (!CollectionUtils.isEmpty(ruleConfRelationPOList)){
            	try {
            		ruleConfRelationDao.insertBatch(ruleConfRelationPOList);
				} catch (Exception e) {
					  logger.error("========>批量插入规则配置关系表失败",e);
			            throw new ZTBusinessException("批量插入规则配置关系表失败");
				}
            }
        }
        if ("3".equals(reqBO.getTaskStatus())) {
            QueryRuleConfRelationReqBO queryRuleConfRelationReqBO = new QueryRuleConfRelationReqBO();
            // The generator receives a one-element list holding only this task's code.
            queryRuleConfRelationReqBO.setTaskCodeList(Arrays.asList(reqBO.getTaskCode()));
            createQualityOozieConfFileService.createConf(queryRuleConfRelationReqBO);
        }
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        swapInsertOperLogReqBO.setOperContent("编辑调度任务");
        swapInsertOperLogReqBO.setOperMode("编辑调度任务");
        log(swapInsertOperLogReqBO);
        return rspBO;
    }

    /**
     * Checks presence only; allowed values and date format are checked in the edit itself. An
     * effExpDate beginning with "un" counts as missing.
     */
    private void validateParam(EditDispatchTaskInfoReqBO reqBO) {
        if (null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参任务编码【taskCode】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTaskStatus())) {
            throw new ZTBusinessException("必传参数任务状态【taskStatus】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTaskSubType())) {
            throw new ZTBusinessException("必传参数任务子类型【taskSubType】为空");
        }
        if (StringUtils.isEmpty(reqBO.getEffExpDate()) || reqBO.getEffExpDate().startsWith("un")) {
            throw new ZTBusinessException("必传参数生失效时间【effExpDate】为空");
        }
    }

    /**
     * The log service signals success with code "0". Any other code throws, and because logging is
     * the edit's last step, the whole edit rolls back.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }

    /**
     * 把JSON字符转换成相关聚合类，添加到集合
     */
    private void addRuleConfRelation(List<RuleConfRelationPO> ruleConfRelationPOList, String ruleRelation, RuleConfTaskInfoPO ruleConfTaskInfoPO, Long ColumnCode) {
        List<RuleConfRelationPO> ruleConfRelationPOSubList = JSON.parseArray(ruleRelation, RuleConfRelationPO.class);
        for (RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOSubList) {
            ruleConfRelationPO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
            ruleConfRelationPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
            ruleConfRelationPO.setColumnCode(ColumnCode);
            //状态默认为1
            ruleConfRelationPO.setStatus("1");
            //操作人
            ruleConfRelationPO.setOperId(ruleConfTaskInfoPO.getOperId());
            ruleConfRelationPO.setOperName(ruleConfTaskInfoPO.getOperName());
            //操作时间
            ruleConfRelationPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());
            ruleConfRelationPOList.add(ruleConfRelationPO);
        }
    }
}
