/*
 * Changes the status of a batch of field cleaning rules in one transaction: flag "0" deletes, "1"
 * stops and "2" enables. batchEditCleanRuleStatus first loads every rule by key, collecting its
 * name and checking that its current status allows the change. Only when every rule passes does it
 * run one batch status update. It then re-reads each rule to write a copy into the rule log, and
 * finally records an operation log. Every failure is raised as ZTBusinessException, and
 * rollbackFor = Exception.class undoes all writes made so far.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.BatchEditCleanRuleStatusReqBO;
import com.quanovio.data.cleanrule.service.BatchEditCleanRuleStatusService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanRuleInfoLogDao;
import com.quanovio.data.po.CleanRuleInfoLogPO;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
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
 * className： BatchEditCleanRuleStatusServiceImpl
 * description： 批量修改字段清洗规则状态
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditCleanRuleStatusService.class)
public class BatchEditCleanRuleStatusServiceImpl implements BatchEditCleanRuleStatusService{

    private static final Logger log = LoggerFactory.getLogger(BatchEditCleanRuleStatusServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BatchEditCleanRuleStatusServiceImpl.class);

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private CleanRuleInfoLogDao cleanRuleInfoLogDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchEditCleanRuleStatus(BatchEditCleanRuleStatusReqBO batchEditCleanRuleStatusReqBO)
            throws ZTBusinessException {

        logger.info("入参信息:{}",batchEditCleanRuleStatusReqBO.toString());

        // validateParam guarantees that flag is "0", "1" or "2" and that unidList is non-empty, so
        // the flag branches below always set ruleStatus.
        validateParam(batchEditCleanRuleStatusReqBO);
        // Names are kept in list order and later printed with List.toString, e.g. "删除:[A, B]规则".
        List<String> ruleNmae = new ArrayList<>();
        for (Long unid:batchEditCleanRuleStatusReqBO.getUnidList()
             ) {
            CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
            // Any exception from the lookup or the name read becomes ZTBusinessException, which
            // aborts the whole batch before anything is written.
            try {
                //根据主键查字段清洗规则
                cleanRuleInfoPO = cleanRuleInfoDao.getModelById(unid);
                ruleNmae.add(cleanRuleInfoPO.getRuleName());
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>qry查询清洗规则失败",e);
                throw new ZTBusinessException("查询清洗规则失败");
            }

            // Allowed transitions: delete from status "1" or "2", stop only from "2", enable only
            // from "1". For example, a rule already at "1" with flag "1" throws, and the batch is
            // rejected.
            if ("0".equals(batchEditCleanRuleStatusReqBO.getFlag())){
                //删除的时候 该状态必须为启用、停用
                if (!"1".equals(cleanRuleInfoPO.getRuleStatus())&&!"2".equals(cleanRuleInfoPO.getRuleStatus())){
                    throw new ZTBusinessException("只有停用、启用状态下可以对规则进行删除");
                }
            }

            if ("1".equals(batchEditCleanRuleStatusReqBO.getFlag())){
                //停用的时候 该状态必须为启用
                if (!"2".equals(cleanRuleInfoPO.getRuleStatus())){
                    throw new ZTBusinessException("只有启用状态下可以对规则进行停用");
                }
            }

            if ("2".equals(batchEditCleanRuleStatusReqBO.getFlag())){
                //启用的时候 该状态必须为停用
                if (!"1".equals(cleanRuleInfoPO.getRuleStatus())){
                    throw new ZTBusinessException("只有停用状态下可以对规则进行启用");
                }
            }
        }
        // The target status string is the same value as the flag, so "1" stores "1".
        String ruleStatus =null;
        // One timestamp is shared by every rule in the batch update.
        Date operTime =new Date();
        String operName =null;
        String operId =null;
        if (null!=batchEditCleanRuleStatusReqBO.getUserId()){
            //如果操作人id不为空的情况下
            operId=String.valueOf(batchEditCleanRuleStatusReqBO.getUserId());
        }
        operName = batchEditCleanRuleStatusReqBO.getName();

        //删除
        if ("0".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            ruleStatus = "0";
        }
        //停用
        if ("1".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            ruleStatus = "1";
        }
        //启用
        if ("2".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            ruleStatus = "2";
        }


        // A single update covers all keys, so the per-rule checks above must have passed for each
        // key first.
        try {
            //将传入字段清洗规则状态批量更新为目标状态
            cleanRuleInfoDao.updateBatchRuleStatus0(batchEditCleanRuleStatusReqBO.getUnidList().toArray(new Long[batchEditCleanRuleStatusReqBO.getUnidList().size()]),ruleStatus,operTime,operName,operId);
        }catch (Exception e){
            logger.error("AddCleanRuleInfoService========>edit批量删除失败",e);
            throw new ZTBusinessException("批量删除失败");
        }
        //记录清洗规则日志
        for (Long unid:batchEditCleanRuleStatusReqBO.getUnidList()
        ) {
            // The rule is re-read after the update so that the log row captures the new status,
            // operator and time.
            CleanRuleInfoPO cleanRuleInfoPO1 = new CleanRuleInfoPO();
            try {
                //根据主键查字段清洗规则
                cleanRuleInfoPO1 = cleanRuleInfoDao.getModelById(unid);
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>qry查询清洗规则失败",e);
                throw new ZTBusinessException("查询清洗规则失败");
            }
            CleanRuleInfoLogPO cleanRuleInfoLogPO = new CleanRuleInfoLogPO();
            //复制属性
            BeanUtils.copyProperties(cleanRuleInfoPO1,cleanRuleInfoLogPO);
            cleanRuleInfoLogPO.setOperFlag("M");
            // Clearing unid keeps the log row from reusing the rule's primary key.
            cleanRuleInfoLogPO.setUnid(null);
            try {
                cleanRuleInfoLogDao.insert(cleanRuleInfoLogPO);
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>add添加清洗规则日志失败",e);
                throw new ZTBusinessException("添加清洗规则日志失败");
            }

        }

        //记录操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named properties are copied from the request first; the type, content and mode set
        // below override them.
        BeanUtils.copyProperties(batchEditCleanRuleStatusReqBO,swapInsertOperLogReqBO);
        //删除
        if ("0".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            // Operation type codes: "D" for delete, "I" for stop, "E" for enable.
            swapInsertOperLogReqBO.setOperType("D");
            swapInsertOperLogReqBO.setOperContent("删除:"+ruleNmae+"规则");
        }
        //停用
        if ("1".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            swapInsertOperLogReqBO.setOperType("I");
            swapInsertOperLogReqBO.setOperContent("停用:"+ruleNmae+"规则");
        }
        //启用
        if ("2".equals(batchEditCleanRuleStatusReqBO.getFlag())){
            swapInsertOperLogReqBO.setOperType("E");
            swapInsertOperLogReqBO.setOperContent("启用:"+ruleNmae+"规则");
        }


        swapInsertOperLogReqBO.setOperMode("清洗规则管理");

        // log throws unless the response code is "0", which rolls back the status update and the
        // rule-log rows.
        log(swapInsertOperLogReqBO);
    }

    /**
     * 校验参数是否合法
     * @param reqBO
     */
    private void validateParam(BatchEditCleanRuleStatusReqBO reqBO){
        // Uses an empty-string check, so both null and "" are rejected.
        if (StringUtils.isEmpty(reqBO.getFlag())){
            throw new ZTBusinessException("必传参数操作标识【flag】为空");
        }
        if (!"0".equals(reqBO.getFlag()) && !"1".equals(reqBO.getFlag()) && !"2".equals(reqBO.getFlag())){
            throw new ZTBusinessException("参数操作标识【flag】不合法");
        }
        if (CollectionUtils.isEmpty(reqBO.getUnidList())){
            throw new ZTBusinessException("必传参数主键列表【unidList】为空");
        }
    }

    /**
     * 记录操作日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Only code "0" counts as success; any other code fails the whole operation.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
