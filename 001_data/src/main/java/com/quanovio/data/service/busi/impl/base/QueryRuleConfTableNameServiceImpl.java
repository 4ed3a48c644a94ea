/*
 * Finds the rule-configuration tables that match a department, task big type, table name,
 * description and database. It returns each table's task code together with its table code, name
 * and description. The five request fields are copied onto a RuleConfTableInfoPO, which is passed
 * to RuleConfTaskInfoDao.getConfTableInfo. The rows that come back are mapped to TableNameInfoBOs.
 * Unlike the clean-table queries, there is no useModel status filter here.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.TableNameInfoBO;
import com.quanovio.data.base.service.QueryRuleConfTableNameService;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.po.RuleConfTableInfoPO;
import com.quanovio.data.quality.bo.QueryRuleConfTableNameReqBO;
import com.quanovio.data.quality.bo.QueryRuleConfTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 根据清洗任务类型查询清洗配置表名列表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryRuleConfTableNameService.class)
public class QueryRuleConfTableNameServiceImpl implements QueryRuleConfTableNameService {
    private static final Logger log = LoggerFactory.getLogger(QueryRuleConfTableNameServiceImpl.class);

    /**
     * This is the logger that records a failed DAO lookup.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryRuleConfTableNameServiceImpl.class);

    /**
     * This DAO provides the configured-table rows, which are joined by task.
     */
    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    /**
     * Only the DAO call is wrapped in try/catch. Exceptions thrown while mapping rows propagate as
     * they are, not as ZTBusinessException. The method runs in a transaction that rolls back on
     * any Exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryRuleConfTableNameRspBO queryRuleConfTableName(QueryRuleConfTableNameReqBO queryRuleConfTableNameReqBO) throws ZTBusinessException {
        QueryRuleConfTableNameRspBO rspBO = new QueryRuleConfTableNameRspBO();
        //校验入参
        validateParam(queryRuleConfTableNameReqBO);
        // All five filter fields are copied even when they are null. How a null field narrows the
        // query is left to the DAO mapping.
        RuleConfTableInfoPO ruleConfTableInfoPO = new RuleConfTableInfoPO();
        ruleConfTableInfoPO.setDeptCode(queryRuleConfTableNameReqBO.getDeptCode());
        ruleConfTableInfoPO.setTaskBigType(queryRuleConfTableNameReqBO.getTaskBigType());
        ruleConfTableInfoPO.setTableName(queryRuleConfTableNameReqBO.getTableName());
        ruleConfTableInfoPO.setTableDesc(queryRuleConfTableNameReqBO.getTableDesc());
        ruleConfTableInfoPO.setDatabaseCode(queryRuleConfTableNameReqBO.getDatabaseCode());
        List<TableNameInfoBO> tableNameInfo = new ArrayList<>();
        List<RuleConfTableInfoPO> ruleConfTableInfoPOList;
        // The DAO exception is logged with its stack trace, and the caller sees only the fixed
        // message.
        try {
            ruleConfTableInfoPOList = ruleConfTaskInfoDao.getConfTableInfo(ruleConfTableInfoPO);
        } catch (Exception e) {
            logger.error("========>qry查询表名称列表失败", e);
            throw new ZTBusinessException("查询表名称列表失败");
        }
        // A null or empty list leaves tableNameInfo empty, so the response never carries a null
        // list.
        if (!CollectionUtils.isEmpty(ruleConfTableInfoPOList)) {
            for (RuleConfTableInfoPO ruleConfTableInfoPO1 : ruleConfTableInfoPOList) {
                TableNameInfoBO tableNameInfoBO = new TableNameInfoBO();
                // The task code is included so the caller can tie each table to its
                // rule-configuration task. One table can appear once for each task it belongs to.
                tableNameInfoBO.setTaskCode(ruleConfTableInfoPO1.getTaskCode());
                tableNameInfoBO.setTableCode(ruleConfTableInfoPO1.getTableCode());
                tableNameInfoBO.setTableName(ruleConfTableInfoPO1.getTableName());
                tableNameInfoBO.setTableDesc(ruleConfTableInfoPO1.getTableDesc());
                tableNameInfo.add(tableNameInfoBO);
            }
        }
        rspBO.setTableNameInfo(tableNameInfo);
        return rspBO;
    }

    private void validateParam(QueryRuleConfTableNameReqBO reqBO) {
    }
}
