/*
 * Builds the detail view of one dispatch task from its task code. The task record's fields are
 * copied into the response, then enriched with the database name, table name and description of
 * the table it points at, and with a "yyyy-MM-dd~yyyy-MM-dd" validity range. After that it
 * attaches the configured table-level rules and column-level rules, and each column rule gets its
 * own rule relations. A missing task or table record only leaves those response fields empty. A
 * failure while reading rules aborts the call with ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.cleanrule.bo.CleanTaskInfoBO;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.ColumnRuleBO;
import com.quanovio.data.quality.bo.ColumnRuleRelationBO;
import com.quanovio.data.datagovernance.api.quality.bo.TableRuleBO;
import com.quanovio.data.task.bo.QueryTaskInfoDetailReqBO;
import com.quanovio.data.task.bo.QueryTaskInfoDetailRspBO;
import com.quanovio.data.task.service.QueryTaskInfoDetailService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published over Dubbo, so callers must ask for this exact version and group to reach it.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryTaskInfoDetailService.class)
public class QueryTaskInfoDetailServiceimpl implements QueryTaskInfoDetailService {
    private static final Logger log = LoggerFactory.getLogger(QueryTaskInfoDetailServiceimpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryTaskInfoDetailServiceimpl.class);

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;


    @Override
    public QueryTaskInfoDetailRspBO queryTaskInfo(QueryTaskInfoDetailReqBO reqBO) throws ZTBusinessException {
        QueryTaskInfoDetailRspBO rspBO = new QueryTaskInfoDetailRspBO();
        CleanTaskInfoBO cleanTaskInfoBO = new CleanTaskInfoBO();
        // Runs before any DAO call, so a null taskCode fails fast; reqBO itself must not be null.
        validateParam(reqBO);
        DispatchTaskInfoPO dispatchTaskInfoPO = dispatchTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());
        // When no task matches, the task and table fields stay unset, but the rule queries below
        // still run with the same task code.
        if (null != dispatchTaskInfoPO) {
            // Copies matching, type-compatible properties by name, so the table fields set just
            // below win over any same-named task property.
            BeanUtils.copyProperties(dispatchTaskInfoPO, rspBO);
            CleanTableInfoPO cleanTableInfoPO = null;
            // A failure reading the table record is only printed, so the detail still returns
            // without table name or description.
            try {
                cleanTableInfoPO = cleanTableInfoDao.getModelById(dispatchTaskInfoPO.getTableCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != cleanTableInfoPO) {
                rspBO.setDatabaseName(cleanTableInfoPO.getDatabaseName());
                rspBO.setTableName(cleanTableInfoPO.getTableName());
                rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
            }
        }
        // The range is only filled when both dates exist. A fresh formatter is built here because
        // SimpleDateFormat is not thread-safe.
        if (null != dispatchTaskInfoPO && null != dispatchTaskInfoPO.getEffDate() && null != dispatchTaskInfoPO.getExpDate()) {
            SimpleDateFormat   sdf   =new   SimpleDateFormat( "yyyy-MM-dd" );
            rspBO.setDateRange(sdf.format(dispatchTaskInfoPO.getEffDate()) + "~" + sdf.format(dispatchTaskInfoPO.getExpDate()));
        }

        List<TableRuleBO> tableRuleBOList;
        List<ColumnRuleBO> columnRuleBOList;
        // Both rule lists are keyed by the task code. Any DAO error is logged with its cause and
        // rethrown with a generic message.
        try {
            tableRuleBOList = ruleConfRelationDao.getConfedTableRuleByTableCode(reqBO.getTaskCode());
            columnRuleBOList = ruleConfRelationDao.getConfedColumnInfoByTableCode(reqBO.getTaskCode());
        } catch (Exception e) {
            log.error("查询已配置质量规则列表失败！", e);
            throw new ZTBusinessException("查询已配置质量规则列表失败！");
        }
        // One extra query per column. Each ColumnRuleBO is changed in place, so the list placed in
        // the response already carries its relations.
        for (ColumnRuleBO columnRuleBO : columnRuleBOList) {
            List<ColumnRuleRelationBO> columnRuleRelationBOList;
            try {
                columnRuleRelationBOList = ruleConfRelationDao.getConfedColumnRuleByColumnCode(columnRuleBO.getColumnCode(), reqBO.getTaskCode());
            } catch (Exception e) {
                log.error("查询已配置质量规则列表失败！", e);
                throw new ZTBusinessException("查询已配置质量规则列表失败！");
            }
            columnRuleBO.setColumnCleanruleRelationStr(columnRuleRelationBOList);
        }
        rspBO.setTableRuleBOList(tableRuleBOList);
        rspBO.setColumnRuleBOList(columnRuleBOList);

        return rspBO;
    }

    /**
     * Only taskCode is required; an empty string passes this check.
     */
    private void validateParam(QueryTaskInfoDetailReqBO reqBO) {
        if (null == reqBO.getTaskCode()) {
            throw new ZTBusinessException("必传参数任务编码【taskCode】为空");
        }
    }

    /**
     * Returns the dictionary name for a code and type only when the lookup reports code "0" and
     * has a parameter. Otherwise, or when the name is null, it returns "".
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);

        SwapSelectDictRspBO swapSelectDictRspBO =
                swapSelectDictService.queryDict(swapSelectDictReqBO);
        if ("0".equals(swapSelectDictRspBO.getCode()) && null != swapSelectDictRspBO.getSysParaBO()) {
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return (null == descrip ? "" : descrip);
        }
        return "";
    }
}
