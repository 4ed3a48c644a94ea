/*
 * Replaces the clean-rule bindings for one table (operFlag "1") or one column (operFlag "2")
 * inside a single transaction that rolls back on any exception. editCleanRule validates the
 * request, parses the JSON rule list, deletes every existing relation row in that scope, then
 * inserts one new row per submitted rule, taking the rule name from the rule record. Along the way
 * it moves each bound rule in status "2" to "3". When rules were inserted, it also moves the
 * owning table's state row from "1" to "2". A successful call ends by writing an operation-log
 * entry through log, and a failed log write rolls the whole edit back.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.data.cleanrule.service.EditCleanRuleService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanruleRelationDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnInfoPO;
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
 * 编辑清洗规则
 */
@Service(group = "data-governance-service", interfaceClass = EditCleanRuleService.class, version = "1.0.0")
public class EditCleanRuleServiceImpl implements EditCleanRuleService {

    private static final Logger log = LoggerFactory.getLogger(EditCleanRuleServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditCleanRuleServiceImpl.class);

    @Autowired
    private CleanruleRelationDao cleanruleRelationDao;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void editCleanRule(EditCleanRuleReqBO editCleanRuleReqBO) throws ZTBusinessException {
        logger.info("\u5165\u53c2{}", editCleanRuleReqBO.toString());

        //入参校验
        validateParam(editCleanRuleReqBO);

        // An empty or null cleanruleRelationBOList string leaves this list empty, so the call only
        // clears the scope. Existing bindings are deleted, nothing is inserted and no rule or
        // table status changes, but the log entry is still written.
        List<CleanruleRelationBO> cleanruleRelationBOList = new ArrayList<>();
        if (!StringUtils.isEmpty(editCleanRuleReqBO.getCleanruleRelationBOList())) {
            cleanruleRelationBOList = JSON.parseArray(editCleanRuleReqBO.getCleanruleRelationBOList(), CleanruleRelationBO.class);
        }

        // This object is the query filter for the delete step. Only the table code or only the
        // column code is set, so the filter matches exactly the chosen scope.
        CleanruleRelationPO cleanruleRelationPO = new CleanruleRelationPO();
        List<CleanruleRelationPO> cleanruleRelationPOList = new ArrayList<>();

        //编辑前清空的范围条件：1表、2列
        if ("1".equals(editCleanRuleReqBO.getOperFlag())) {
            cleanruleRelationPO.setTableCode(editCleanRuleReqBO.getTableCode());
        } else if ("2".equals(editCleanRuleReqBO.getOperFlag())) {
            cleanruleRelationPO.setColumnCode(editCleanRuleReqBO.getColumnCode());
        } else {
            // validateParam only checks presence, so an operFlag other than "1" or "2" is first
            // rejected here, before any database access.
            throw new ZTBusinessException("\u8bf7\u4f20\u5165\u6b63\u786e\u7684\u64cd\u4f5c\u7c7b\u578b");
        }

        //查询该范围内所有规则，用于批量删除
        try {
            cleanruleRelationPOList = cleanruleRelationDao.getList(cleanruleRelationPO);
        } catch (Exception e) {
            logger.error("EditCleanRuleService========>qry\u67e5\u8be2\u8868\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25", e);
            throw new ZTBusinessException("\u67e5\u8be2\u8868\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25");
        }

        if (!CollectionUtils.isEmpty(cleanruleRelationPOList)) {
            List<Long> unidList = new ArrayList<>();
            for (CleanruleRelationPO cleanruleRelationPO1 : cleanruleRelationPOList) {
                //主键unid
                Long unid = cleanruleRelationPO1.getUnid();
                unidList.add(unid);
            }

            // The collected primary keys are passed as an array so that all old bindings go in one
            // deleteByIds call. For example, three existing rows with unids 11, 12 and 13 become a
            // three-element array.
            Long[] unids = unidList.toArray(new Long[unidList.size()]);

            //批量删除
            try {
                cleanruleRelationDao.deleteByIds(unids);
            } catch (Exception e) {
                logger.error("EditCleanRuleService========>\u6279\u91cf\u5220\u9664\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25", e);
                throw new ZTBusinessException("\u6279\u91cf\u5220\u9664\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25");
            }
        }

        //新增绑定清洗规则条目
        List<CleanruleRelationPO> cleanruleRelationPOList1 = new ArrayList<>();
        // Each submitted rule becomes a fresh relation row whose scope field mirrors the delete
        // filter above, so a later edit on the same table or column finds and replaces it again.
        if (!CollectionUtils.isEmpty(cleanruleRelationBOList)) {
            for (CleanruleRelationBO cleanruleRelationBO : cleanruleRelationBOList) {
                CleanruleRelationPO addCleanruleRelationPO = new CleanruleRelationPO();
                if ("1".equals(editCleanRuleReqBO.getOperFlag())) {
                    addCleanruleRelationPO.setTableCode(editCleanRuleReqBO.getTableCode());
                }
                if ("2".equals(editCleanRuleReqBO.getOperFlag())) {
                    addCleanruleRelationPO.setColumnCode(editCleanRuleReqBO.getColumnCode());
                }
                //规则ID
                addCleanruleRelationPO.setRuleCode(cleanruleRelationBO.getRuleCode());

                //查询规则名称
                CleanRuleInfoPO cleanRuleInfoPO = new CleanRuleInfoPO();
                cleanRuleInfoPO.setRuleCode(cleanruleRelationBO.getRuleCode());
                CleanRuleInfoPO cleanRuleInfoPO1;
                try {
                    cleanRuleInfoPO1 = cleanRuleInfoDao.getModelBy(cleanRuleInfoPO);
                } catch (Exception e) {
                    logger.error("EditCleanRuleService========>qry\u67e5\u8be2\u89c4\u5219\u540d\u79f0\u5931\u8d25", e);
                    throw new ZTBusinessException("\u67e5\u8be2\u89c4\u5219\u540d\u79f0\u5931\u8d25");
                }
                // A rule code with no matching rule record aborts the edit. Because the method
                // rolls back on any exception, the deletion already done is undone too.
                if (null == cleanRuleInfoPO1) {
                    throw new ZTBusinessException("\u67e5\u8be2\u89c4\u5219\u540d\u79f0\u5931\u8d25");
                }
                addCleanruleRelationPO.setRuleName(cleanRuleInfoPO1.getRuleName());

                //规则入参
                addCleanruleRelationPO.setParaJson(cleanruleRelationBO.getParaJson());

                //修改时间
                addCleanruleRelationPO.setUpdateTime(new Date());
                //操作人ID
                if (null != editCleanRuleReqBO.getUserId()) {
                    // userId is stored as its string form only when present. Otherwise operId
                    // stays unset, while operName is still copied and may be null.
                    addCleanruleRelationPO.setOperId(String.valueOf(editCleanRuleReqBO.getUserId()));
                }
                //操作人名称
                addCleanruleRelationPO.setOperName(editCleanRuleReqBO.getName());

                cleanruleRelationPOList1.add(addCleanruleRelationPO);

                //状态为2的清洗规则改为状态3
                if ("2".equals(cleanRuleInfoPO1.getRuleStatus())) {
                    // A bound rule in status "2" is switched to "3" together with the operator
                    // fields. Rules in any other status are left as they are.
                    cleanRuleInfoPO1.setRuleStatus("3");
                    cleanRuleInfoPO1.setRuleName(cleanRuleInfoPO1.getRuleName());

                    //规则修改时间
                    cleanRuleInfoPO1.setOperTime(new Date());
                    if (null != editCleanRuleReqBO.getUserId()) {
                        cleanRuleInfoPO1.setOperId(String.valueOf(editCleanRuleReqBO.getUserId()));
                    }
                    //编辑人名称
                    cleanRuleInfoPO1.setOperName(editCleanRuleReqBO.getName());
                    try {
                        cleanRuleInfoDao.updateById(cleanRuleInfoPO1);
                    } catch (Exception e) {
                        logger.error("EditCleanRuleService========>qry\u7f16\u8f91\u6e05\u6d17\u89c4\u5219\u5931\u8d25", e);
                        throw new ZTBusinessException("\u7f16\u8f91\u6e05\u6d17\u89c4\u5219\u5931\u8d25");
                    }
                }
            }

            try {
                // All new rows are inserted in one batch only after every rule lookup in the loop
                // has succeeded, so a missing rule leaves no partial set behind.
                cleanruleRelationDao.insertBatch(cleanruleRelationPOList1);
            } catch (Exception e) {
                logger.error("EditCleanRuleService========>\u6279\u91cf\u65b0\u589e\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25", e);
                throw new ZTBusinessException("\u6279\u91cf\u65b0\u589e\u7ed1\u5b9a\u6e05\u6d17\u89c4\u5219\u5931\u8d25");
            }

            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            // This starts as an empty object. If no state row exists for the table, it keeps a
            // null tableStatus, so the status update below is skipped and no new state row is
            // written.
            CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
            if ("1".equals(editCleanRuleReqBO.getOperFlag())) {
                try {
                    CleanStateInfoPO cleanStateInfoPO1 = new CleanStateInfoPO();
                    cleanStateInfoPO1.setTableCode(editCleanRuleReqBO.getTableCode());
                    CleanStateInfoPO existingStateInfoPO = cleanStateInfoMapper.getModelBy(cleanStateInfoPO1);
                    if (null != existingStateInfoPO) {
                        cleanStateInfoPO = existingStateInfoPO;
                    }
                    cleanTableInfoPO = cleanTableInfoDao.getModelById(editCleanRuleReqBO.getTableCode());
                } catch (Exception e) {
                    logger.error("EditCleanRuleService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
                    throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
                }
            }
            if ("2".equals(editCleanRuleReqBO.getOperFlag())) {
                try {
                    CleanStateInfoPO cleanStateInfoPO1 = new CleanStateInfoPO();
                    // For a column scope, the owning table is resolved from the column code first,
                    // because the state row is looked up by table code.
                    cleanTableInfoPO = cleanTableInfoDao.getModelByColumnCode(editCleanRuleReqBO.getColumnCode());
                    cleanStateInfoPO1.setTableCode(cleanTableInfoPO.getTableCode());
                    CleanStateInfoPO existingStateInfoPO = cleanStateInfoMapper.getModelBy(cleanStateInfoPO1);
                    if (null != existingStateInfoPO) {
                        cleanStateInfoPO = existingStateInfoPO;
                    }
                } catch (Exception e) {
                    logger.error("QueryColumnCleanRuleByTableCodeListService========>qry\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25", e);
                    throw new ZTBusinessException("\u67e5\u8be2\u8868\u4fe1\u606f\u5931\u8d25");
                }
            }

            //将未编辑状态的表改为清洗规则已配置状态
            if ("1".equals(cleanStateInfoPO.getTableStatus())) {
                cleanStateInfoPO.setTableStatus("2");
                cleanStateInfoPO.setUpdateTime(new Date());
                if (null != editCleanRuleReqBO.getUserId()) {
                    cleanStateInfoPO.setOperId(String.valueOf(editCleanRuleReqBO.getUserId()));
                }
                cleanStateInfoPO.setOperName(editCleanRuleReqBO.getName());
                try {
                    cleanStateInfoMapper.updateByPrimaryKeySelective(cleanStateInfoPO);
                } catch (Exception e) {
                    logger.error("EditCleanRuleService========>qry\u7f16\u8f91\u6e05\u6d17\u8868\u72b6\u6001\u5931\u8d25", e);
                    throw new ZTBusinessException("\u7f16\u8f91\u6e05\u6d17\u8868\u72b6\u6001\u5931\u8d25");
                }
            }
        }

        //往日志记录表插入数据
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // This copies the same-named, type-compatible properties of the request onto the log
        // request. The operation type, content and module are then set explicitly below.
        BeanUtils.copyProperties(editCleanRuleReqBO, swapInsertOperLogReqBO);
        //操作类型
        swapInsertOperLogReqBO.setOperType("R");
        //操作内容：表
        if ("1".equals(editCleanRuleReqBO.getOperFlag())) {
            CleanTableInfoPO cleanTableInfoPO;
            try {
                // The table name is looked up again here because the earlier table lookups run
                // only when the rule list was non-empty.
                cleanTableInfoPO = cleanTableInfoDao.getModelById(editCleanRuleReqBO.getTableCode());
            } catch (Exception e) {
                logger.error("EditCleanRuleService========>qry\u67e5\u8be2\u6e05\u6d17\u8868\u5931\u8d25", e);
                throw new ZTBusinessException("\u67e5\u8be2\u6e05\u6d17\u8868\u5931\u8d25");
            }
            swapInsertOperLogReqBO.setOperContent("\u89c4\u5219\u914d\u7f6e:[" + cleanTableInfoPO.getTableName() + "]\u8868");
        }
        //操作内容：字段
        if ("2".equals(editCleanRuleReqBO.getOperFlag())) {
            ColumnInfoPO columnInfoPO;
            try {
                // A column scope logs the column name instead of a table name, so the log content
                // names whichever object was edited.
                columnInfoPO = columnInfoDao.getModelById(editCleanRuleReqBO.getColumnCode());
            } catch (Exception e) {
                logger.error("EditCleanRuleService========>qry\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25", e);
                throw new ZTBusinessException("\u67e5\u8be2\u5b57\u6bb5\u4fe1\u606f\u5931\u8d25");
            }
            swapInsertOperLogReqBO.setOperContent("\u89c4\u5219\u914d\u7f6e:[" + columnInfoPO.getColumnName() + "]\u5b57\u6bb5");
        }

        //操作模块
        swapInsertOperLogReqBO.setOperMode("\u6e05\u6d17\u89c4\u5219\u914d\u7f6e");

        // This runs last so that the log entry is written only after every data change above has
        // succeeded.
        log(swapInsertOperLogReqBO);
    }

    /**
     * Only presence is checked. operFlag must be non-empty, and the matching code must be non-null
     * for flag "1" or "2"; any other flag passes here and is rejected in editCleanRule.
     */
    private void validateParam(EditCleanRuleReqBO reqBO) {
        //必输字段校验
        if (StringUtils.isEmpty(reqBO.getOperFlag())) {
            throw new ZTBusinessException("\u5fc5\u4f20\u53c2\u6570\u64cd\u4f5c\u7c7b\u578b\u3010operFlag\u3011\u4e3a\u7a7a");
        }
        if ("1".equals(reqBO.getOperFlag()) && null == reqBO.getTableCode()) {
            throw new ZTBusinessException("\u5fc5\u4f20\u53c2\u6570\u8868\u7f16\u7801\u3010tableCode\u3011\u4e3a\u7a7a");
        }
        if ("2".equals(reqBO.getOperFlag()) && null == reqBO.getColumnCode()) {
            throw new ZTBusinessException("\u5fc5\u4f20\u53c2\u6570\u5b57\u6bb5\u7f16\u7801\u3010columnCode\u3011\u4e3a\u7a7a");
        }
    }

    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // The logging service signals success with code "0". Any other code raises a business
        // exception, which inside editCleanRule's transaction undoes the rule edit as well.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("\u64cd\u4f5c\u65e5\u5fd7\u8bb0\u5f55\u5931\u8d25!");
        }
    }

}
